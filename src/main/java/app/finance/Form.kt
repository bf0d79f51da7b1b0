/*
 * Describes a payment form with its optional payment result, cancel result type, source deposit
 * method, destination account and amount. Through ProductInfoProvider it returns the amount as
 * info, the destination account as title and the source method as details.
 */
package app.finance

import app.network.model.CancelResult
import app.network.model.Deposit
import app.network.model.PaymentResult
import currency2.Money

internal data class Form(
    val paymentResult: PaymentResult?,
    val paymentResultType: CancelResult,
    val sourceMethod: Deposit,
    val destinationAccount: String,
    val amount: Money
) : ProductInfoProvider {
    override fun getInfo(): Money = amount

    override fun getTitle(): String = destinationAccount

    override fun getDetails(): Deposit = sourceMethod
}
