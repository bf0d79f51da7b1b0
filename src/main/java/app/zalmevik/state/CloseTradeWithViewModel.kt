/*
 * Pairs a trade Position with a TradeCloseViewModel, which getRootComponent returns as the
 * ViewModel for this ScreenComponent.
 */
package app.zalmevik.state

import app.chart.model.Position
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.trade.close.TradeCloseViewModel

class CloseTradeWithViewModel(
    val trade: Position,
    val viewModel: TradeCloseViewModel,
) : FilterMarker, ScreenComponent {

    override fun getRootComponent(): ViewModel = viewModel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloseTradeWithViewModel) return false

        if (trade != other.trade) return false
        if (viewModel != other.viewModel) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: a trade hash of 10 and a viewModel hash of 4 give 31 * 10 + 4 = 314; folding
        // the fields in the other order would give a different value.
        var result = trade.hashCode()
        result = 31 * result + viewModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "CloseTrade(trade=$trade, viewModel=$viewModel)"
    }

}
