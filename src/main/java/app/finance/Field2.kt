/*
 * Holds one titled text value in a contact and prints itself under the name Field.
 */
package app.finance

internal data class Field2(
    val title: String,
    val value: String
) {
    override fun toString(): String = "Field(title=$title, value=$value)"
}
