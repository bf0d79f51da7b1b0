/*
 * Groups an amount input, currency selector, suggested amounts and an optional minimum.
 */
package app.payment2

import app.form3.InputField
import app.form3.SelectorField

data class AmountField(
    val amountField: InputField,
    val currencyField: SelectorField,
    val preselectedAmounts: List<String>,
    val minAmount: String?
)
