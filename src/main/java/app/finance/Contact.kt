/*
 * Groups one titled contact entry with its list of title and value fields.
 */
package app.finance

internal data class Contact(
    val title: String,
    val fields: ArrayList<Field2>
)
