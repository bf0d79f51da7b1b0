/*
 * Value holder for a trade, a TradeAction tab and a group string, as an AccessibilityStateHolder,
 * compared and hashed field by field.
 */
package app.zalmevik.state

import app.chart.flow.TradeAction
import app.chart.model.Position
import app.chart.model.TradePosition

class ChangeTradeGroup(
    trade: TradePosition,
    val tab: TradeAction,
    val group: String
) : AccessibilityStateHolder {

    /**
     * The constructor takes a TradePosition but stores and compares it as a Position, so equality
     * uses the stored object's own equals whatever its declared type.
     */
    val trade: Position = trade

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeTradeGroup) return false

        if (trade != other.trade) return false
        if (tab != other.tab) return false
        if (group != other.group) return false

        return true
    }

    override fun hashCode(): Int {
        var result = trade.hashCode()
        result = 31 * result + tab.hashCode()
        result = 31 * result + group.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangeTrade(trade=$trade, tab=$tab, group=$group)"
    }

}
