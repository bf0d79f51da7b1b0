/*
 * A screen node holding the trades to close and a TradeSummaryModel, which getRootComponent
 * returns; equal screens need equal trade lists in the same order and equal view models.
 */
package app.dispatch3

import app.chart.model.Position
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.ui.compose4.TradeSummaryModel

class CloseAllTradesScreen(
    val trades: List<Position>,
    val viewModel: TradeSummaryModel,
): AnimatedValueNode, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloseAllTradesScreen) return false
        if (trades != other.trades) return false
        if (viewModel != other.viewModel) return false
        return true
    }
    override fun hashCode(): Int {
        var result = trades.hashCode()
        // An empty list hashes to 1, so with a view model hash of 0 the result is 31.
        result = 31 * result + viewModel.hashCode()
        return result
    }
    override fun toString(): String {
        return "CloseAllTrades(trades=$trades, viewModel=$viewModel)"
    }
}
