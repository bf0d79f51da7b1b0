/*
 * A Route carrying a list of Position values; equality and hash are those of the list, so both
 * order and every element count.
 */
package app.dispatch3

import app.chart.model.Position

class CloseAllTrades(
    val trades: List<Position>,
): Route {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloseAllTrades) return false
        if (trades != other.trades) return false
        return true
    }
    override fun hashCode(): Int {
        return trades.hashCode()
    }
    override fun toString(): String {
        return "CloseAllTrades(trades=$trades)"
    }

}
