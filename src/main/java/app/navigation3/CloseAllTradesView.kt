/*
 * Holds the positions to close with the trade summary model that drives the bulk close screen.
 */
package app.navigation3

import app.coroutine.ViewModel
import app.chart.model.Position
import app.navigation9.ScreenComponent
import app.ui.compose4.TradeSummaryModel

data class CloseAllTradesView(
    val trades: List<Position>,
    val viewModel: TradeSummaryModel
) : Presenter, ScreenComponent {
    /**
     * The summary model is exposed as the root ViewModel for this screen.
     */
    override fun getRootComponent(): ViewModel = viewModel

    override fun toString(): String = "CloseAllTrades(trades=$trades, viewModel=$viewModel)"
}
