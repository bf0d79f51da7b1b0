/*
 * Groups the withdrawn and received amount inputs; source currency and receive-currency selector
 * are nullable.
 */
package withdrawal.form

import app.form3.InputField
import app.form3.SelectorField

data class WithdrawalAmountField(
    val withdrawFromAccountAmountField: InputField,
    val withdrawFromAccountCurrency: String?,
    val amountToReceiveAmountField: InputField,
    val amountToReceiveCurrencyField: SelectorField?,
)
