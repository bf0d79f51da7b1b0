/*
 * Holds only the Position of a trade, as an AccessibilityStateHolder; two instances are equal
 * exactly when their trades are equal, and the hash is the trade's hash.
 */
package app.zalmevik.state

import app.chart.model.Position

class CloseTradeAction(
    val trade: Position
) : AccessibilityStateHolder {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloseTradeAction) return false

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
