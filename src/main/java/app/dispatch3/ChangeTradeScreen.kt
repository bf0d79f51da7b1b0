/*
 * A screen node bundling a Position, a TradeAction and a PositionViewModel; getRootComponent
 * returns the view model, and equality and hashing walk all three fields in declaration order.
 */
package app.dispatch3

import app.chart.flow.PositionViewModel
import app.chart.flow.TradeAction
import app.chart.model.Position
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

class ChangeTradeScreen(
    val trade: Position,
    val tab : TradeAction,
    val viewModel: PositionViewModel,
): AnimatedValueNode, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeTradeScreen) return false
        if (trade != other.trade) return false
        if (tab != other.tab) return false
        if (viewModel != other.viewModel) return false
        return true
    }
    override fun hashCode(): Int {
        var result = trade.hashCode()
        result = 31 * result + tab.hashCode()
        // This expands to 961*trade+31*tab+viewModel hash; hashes 1, 2 and 3 give 961+62+3=1026,
        // and Int overflow wraps silently.
        result = 31 * result + viewModel.hashCode()
        return result
    }
    override fun toString(): String {
        return "ChangeTrade(trade=$trade, tab=$tab, viewModel=$viewModel)"
    }
}
