/*
 * Screen value pairing one position with a TradeCloseViewModel, which the getter returns as its
 * root component.
 */
package app.copy

import app.chart.model.Position
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.trade.close.TradeCloseViewModel

data class CloseTradeScreen(
    val trade: Position,
    val viewModel: TradeCloseViewModel
) : CopyingEvent,
    ScreenComponent {
    override  val rootComponent : ViewModel? get() = viewModel

    /**
     * Label drops the Screen suffix; generated equality still uses both fields.
     */
    override fun toString(): String =
        "CloseTrade(trade=$trade, viewModel=$viewModel)"
}
