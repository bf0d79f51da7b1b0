/*
 * Records a completed affiliate transfer's source account, referral name and amount, returning the
 * amount as info.
 */
package app.finance

import currency2.Money

internal data class SuccessAffiliateTransfer(
    val sourceAccount: String,
    val referralName: String,
    val amount: Money
) : InfoProvider {
    override fun getInfo(): Money = amount
}
