/*
 * Pairs a key with its label, as one option in the TransactionsFilterForm lists.
 */
package app.finance

internal data class Value(
    val key: String,
    val label: String
)
