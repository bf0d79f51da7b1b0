/*
 * Holds the chosen currency, transaction type, status and date period, each of which may be null.
 */
package app.finance

internal data class TransactionsFilter(
    val currency: String?,
    val transactionType: String?,
    val status: String?,
    val period: DateRange?
)
