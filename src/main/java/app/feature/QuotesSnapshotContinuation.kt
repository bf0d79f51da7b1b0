/*
 * Builds a withdrawal or payment amount field only when the given form fields have the required
 * types, and returns null otherwise.
 */
package app.feature

import app.form3.FormField2
import app.form3.InputField
import app.form3.SelectorField
import app.payment2.AmountField
import withdrawal.form.WithdrawalAmountField

fun withdrawalAmountField(
    firstInput: InputField?,
    text: String,
    secondInput: InputField?,
    selector: SelectorField
): WithdrawalAmountField? = if (firstInput != null && secondInput != null)
    WithdrawalAmountField(firstInput, text, secondInput, selector) else null

fun amountField(
    input: FormField2,
    selector: FormField2,
    items: List<*>?,
    text: String
): AmountField? = if (input is InputField && selector is SelectorField)
    AmountField(input, selector, items ?: emptyList<Any?>(), text) else null
