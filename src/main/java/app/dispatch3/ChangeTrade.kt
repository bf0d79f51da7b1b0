/*
 * A Route naming a Position and a TradeAction; equality needs both to match, and the hash folds
 * the trade, then the tab.
 */
package app.dispatch3

import app.chart.flow.TradeAction
import app.chart.model.Position

class ChangeTrade(val trade: Position, val tab: TradeAction) : Route {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeTrade) return false
        if (trade != other.trade) return false
        if (tab != other.tab) return false
        return true
    }
    override fun hashCode(): Int {
        var result = trade.hashCode()
        // A trade hash of 3 and a tab hash of 4 give 31*3+4=97.
        result = 31 * result + tab.hashCode()
        return result
    }
    override fun toString(): String {
        return "ChangeTrade(trade=$trade, tab=$tab)"
    }
}
