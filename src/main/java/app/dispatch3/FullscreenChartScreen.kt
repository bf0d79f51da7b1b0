/*
 * A screen node pairing a Symbol with a TradingStopsViewModel; getRootComponent returns that view
 * model, and equality and hashing use the symbol, then the view model.
 */
package app.dispatch3

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.trade.view.TradingStopsViewModel
import cache.model.Symbol

class FullscreenChartScreen(
    val symbol: Symbol,
    val viewModel: TradingStopsViewModel,
): AnimatedValueNode, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullscreenChartScreen) return false
        if (symbol != other.symbol) return false
        // Both fields must match, so a fresh view model for the same symbol gives an unequal
        // screen unless the view model's equals says otherwise.
        if (viewModel != other.viewModel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = symbol.hashCode()
        result = 31 * result + viewModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "FullscreenChart(symbol=$symbol, viewModel=$viewModel)"
    }

}
