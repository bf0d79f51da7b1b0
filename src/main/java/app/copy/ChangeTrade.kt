/*
 * ViewAction wrapping one position, paired with a fixed Change tab.
 */
package app.copy

import app.chart.flow.TradeAction
import app.chart.model.Position

data class ChangeTrade(
    val trade: Position
) : ViewAction {
    // This action always targets the Change tab.
    val tab: TradeAction get() = TradeAction.Change

    /**
     * Since tab is constant, equal trades still give equal hashes.
     */
    override fun hashCode(): Int = trade.hashCode() * 31 + tab.hashCode()

    override fun toString(): String = "ChangeTrade(trade=$trade, tab=$tab)"
}
