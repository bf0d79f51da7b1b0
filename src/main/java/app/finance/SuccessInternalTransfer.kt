/*
 * Records a completed transfer between a source and a destination account, returning the amount as
 * info.
 */
package app.finance

import currency2.Money

internal data class SuccessInternalTransfer(
    val sourceAccount: String,
    val destinationAccount: String,
    val amount: Money
) : InfoProvider {
    override fun getInfo(): Money = amount
}
