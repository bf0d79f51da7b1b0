/*
 * Makes a field visible only while fieldId holds one of values, as Form.isVisible checks.
 */
package app.form3

data class Relation(
    val fieldId: FieldId,
    val values: List<FormValue>
)
