/*
 * A Route naming a Symbol and an OrderSide; equality needs both to match, and the hash folds the
 * symbol, then the side.
 */
package app.dispatch3

import app.chart.model.OrderSide
import cache.model.Symbol

class OpenTrade(val symbol: Symbol, val direction: OrderSide) : Route {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenTrade) return false
        if (symbol != other.symbol) return false
        if (direction != other.direction) return false
        return true
    }

    override fun hashCode(): Int {
        var result = symbol.hashCode()
        // A symbol hash of 5 and a side hash of 1 give 31*5+1=156.
        result = 31 * result + direction.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenTrade(symbol=$symbol, direction=$direction)"
    }
}
