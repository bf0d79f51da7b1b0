/*
 * A screen node joining a Symbol with an AccountViewModel; getRootComponent returns the view
 * model, and equality and hashing require both the symbol and the view model to match.
 */
package app.dispatch3

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.ui.screens.AccountViewModel
import cache.model.Symbol

class InstrumentAnalyticsScreen(
    val symbol: Symbol,
    val viewModel: AccountViewModel,
): AnimatedValueNode, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstrumentAnalyticsScreen) return false
        if (symbol != other.symbol) return false
        if (viewModel != other.viewModel) return false
        return true
    }
    override fun hashCode(): Int {
        var result = symbol.hashCode()
        // A symbol hash of 2 and a view model hash of 9 give 31*2+9=71.
        result = 31 * result + viewModel.hashCode()
        return result
    }
    override fun toString(): String {
        return "InstrumentAnalytics(symbol=$symbol, viewModel=$viewModel)"
    }
}
