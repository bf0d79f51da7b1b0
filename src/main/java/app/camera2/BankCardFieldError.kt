/*
 * Pairs a form field id with the error message shown for that field.
 */
package app.camera2

import app.form3.FieldId2

public data class BankCardFieldError(
    val id: FieldId2,
    val message: String
)
