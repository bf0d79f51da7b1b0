/*
 * Screen value pairing one position with a PositionViewModel, exposed as root component and pinned
 * to the Change tab.
 */
package app.copy

import app.chart.flow.PositionViewModel
import app.chart.flow.TradeAction
import app.chart.model.Position
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

data class ChangeTradeScreen(
    val trade: Position,
    val viewModel: PositionViewModel
) : CopyingEvent,
    ScreenComponent {
    override val rootComponent: ViewModel? get() = viewModel

    // This screen always opens on the Change tab.
    val tab: TradeAction get() = TradeAction.Change

    /**
     * Folds trade, tab and view model with factor 31; tab is constant, so equal data-class
     * instances keep equal hashes.
     */
    override fun hashCode(): Int =
        (trade.hashCode() * 31 + tab.hashCode()) * 31 + viewModel.hashCode()

    override fun toString(): String =
        "ChangeTrade(trade=$trade, tab=$tab, viewModel=$viewModel)"
}
