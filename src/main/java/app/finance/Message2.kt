/*
 * Carries a transfer message with an optional comment, the source deposit method, the destination
 * account and the amount. As a ProductInfoProvider it gives the amount as info, the destination as
 * title and the source as details, the same mapping Form uses, and it prints itself under the name
 * Message.
 */
package app.finance

import app.network.model.Deposit
import currency2.Money

internal data class Message2(
    val comment: String?,
    val sourceMethod: Deposit,
    val destinationAccount: String,
    val amount: Money
) : ProductInfoProvider {
    override fun getInfo(): Money = amount

    override fun getTitle(): String = destinationAccount

    override fun getDetails(): Deposit = sourceMethod

    override fun toString(): String =
        "Message(comment=$comment, sourceMethod=$sourceMethod, destinationAccount=$destinationAccount, amount=$amount)"
}
