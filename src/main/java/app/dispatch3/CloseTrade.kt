/*
 * A Route wrapping a single Position; equality and hash delegate entirely to that position's own
 * equals and hashCode.
 */
package app.dispatch3

import app.chart.model.Position

class CloseTrade(val trade: Position) : Route {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloseTrade) return false
        if (trade != other.trade) return false
        return true
    }

    override fun hashCode(): Int {
        return trade.hashCode()
    }

    override fun toString(): String {
        return "CloseTrade(trade=$trade)"
    }
}
