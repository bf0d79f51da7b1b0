/*
 * Lists the key and label options for currency, transaction type and status, each of which may be
 * null.
 */
package app.finance

internal data class TransactionsFilterForm(
    val currency: List<Value>?,
    val transactionType: List<Value>?,
    val status: List<Value>?
)
