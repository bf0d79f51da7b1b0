/*
 * Bank card inputs; holder and cvv are nullable, so either may be absent.
 */
package app.payment2

import app.form3.InputField

data class BankCardField(
    val number: InputField,
    val expirationDate: InputField,
    val holder: InputField?,
    val cvv: InputField?
)
