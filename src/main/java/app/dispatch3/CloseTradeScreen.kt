/*
 * A screen node pairing a Position with a TradeCloseViewModel; getRootComponent exposes the view
 * model, and equality and hashing combine the position and the view model.
 */
package app.dispatch3

import app.chart.model.Position
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.trade.close.TradeCloseViewModel

class CloseTradeScreen(
    val trade: Position,
    val viewModel: TradeCloseViewModel,
): AnimatedValueNode, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloseTradeScreen) return false
        if (trade != other.trade) return false
        // The same position with another view model instance compares unequal unless the view
        // model's equals treats them alike.
        if (viewModel != other.viewModel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = trade.hashCode()
        result = 31 * result + viewModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "CloseTrade(trade=$trade, viewModel=$viewModel)"
    }
}
