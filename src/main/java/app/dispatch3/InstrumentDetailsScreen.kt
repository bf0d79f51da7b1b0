/*
 * A screen node joining a Symbol with a PortfolioViewModel; getRootComponent returns that view
 * model, and equality and hashing compare the symbol first, then the view model.
 */
package app.dispatch3

import app.compose4.PortfolioViewModel
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import cache.model.Symbol

class InstrumentDetailsScreen(
    val symbol: Symbol,
    val viewModel: PortfolioViewModel,
): AnimatedValueNode, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstrumentDetailsScreen) return false
        if (symbol != other.symbol) return false
        if (viewModel != other.viewModel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = symbol.hashCode()
        result = 31 * result + viewModel.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed name drops the Screen suffix, so it starts like the text InstrumentDetails2
        // prints.
        return "InstrumentDetails(symbol=$symbol, viewModel=$viewModel)"
    }
}
