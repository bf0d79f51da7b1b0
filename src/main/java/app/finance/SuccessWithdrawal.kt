/*
 * Records a completed withdrawal from a source account to a withdrawal method, returning the
 * amount as its info.
 */
package app.finance

import app.withdrawal.Withdrawal
import currency2.Money

internal data class SuccessWithdrawal(
    val sourceAccount: String,
    val destinationMethod: Withdrawal,
    val amount: Money
) : InfoProvider {
    override fun getInfo(): Money = amount
}
