/*
 * Wraps a transactions filter as state, printed as State(filter=...).
 */
package trader.profile

import app.finance.TransactionsFilter

data class FilterState(
    val filter: TransactionsFilter
) {
    override fun toString(): String = "State(filter=$filter)"
}
