/*
 * Pairs a date picker field with a separate time input field.
 */
package app.payment2

import app.form3.DatePickerField
import app.form3.InputField

data class PaymentDateTimeField(
    val date: DatePickerField,
    val time: InputField
)
