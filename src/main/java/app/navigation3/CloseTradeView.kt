/*
 * Pairs one position with the trade close view model that backs its close screen.
 */
package app.navigation3

import app.coroutine.ViewModel
import app.chart.model.Position
import app.navigation9.ScreenComponent
import app.trade.close.TradeCloseViewModel

data class CloseTradeView(
    val trade: Position,
    val viewModel: TradeCloseViewModel
) : Presenter, ScreenComponent {
    /**
     * Returns that close view model as the screen's root component.
     */
    override fun getRootComponent(): ViewModel = viewModel

    override fun toString(): String = "CloseTrade(trade=$trade, viewModel=$viewModel)"
}
