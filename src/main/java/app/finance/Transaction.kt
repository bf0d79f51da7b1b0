/*
 * Carries one transaction record as immutable data and replaces the generated data-class toString
 * with a hand-built one. In that string, the id goes through TransactionId.describe, the icon URL
 * through UrlPath and the wallet id through Id, so those fields print in those types' formats.
 */
package app.finance

import cache.model.UrlPath
import app.finance.model.Id
import currency2.Money
import java.time.LocalDateTime

data class Transaction(
    val id: String,
    val iconUrl: String?,
    val dateTime: LocalDateTime,
    val amount: Money,
    val amountText: String,
    val status: TransactionStatus,
    val transactionType: AccountKind,
    val description: String,
    val walletId: String?,
    val walletName: String?,
    val sourceAccount: String?,
    val destinationAccount: String?,
    val cancelable: Boolean,
    val repeatable: Boolean,
    val method: String?,
    val methodName: String?,
    val methodType: MethodType
) {
    /**
     * Fields are appended in declaration order, each followed by a comma and space except the
     * last, giving a Transaction(a=..., b=...) layout.
     */
    override fun toString() = buildString {
        append("Transaction(")
        append("id=${TransactionId.describe(id)}, ")
        // A null iconUrl skips the UrlPath wrapper and appends the literal null; otherwise the
        // wrapper's toString supplies the text.
        append("iconUrl=${iconUrl?.let { UrlPath(it).toString() } ?: "null"}, ")
        append("dateTime=$dateTime, ")
        append("amount=$amount, ")
        append("amountText=$amountText, ")
        append("status=$status, ")
        // The label here is type, not the property name transactionType.
        append("type=$transactionType, ")
        append("description=$description, ")
        append("walletId=${walletId?.let { Id(it).toString() } ?: "null"}, ")
        // Calling toString on a nullable String yields "null" when absent, matching the explicit
        // fallbacks used for iconUrl and walletId.
        append("walletName=${walletName.toString()}, ")
        append("sourceAccount=${sourceAccount.toString()}, ")
        append("destinationAccount=${destinationAccount.toString()}, ")
        append("cancelable=$cancelable, ")
        append("repeatable=$repeatable, ")
        append("method=${method.toString()}, ")
        append("methodName=${methodName.toString()}, ")
        append("methodType=$methodType")
        append(")")
    }
}
