/*
 * Pairs a symbol with the portfolio view model behind its instrument details screen.
 */
package app.navigation3

import app.coroutine.ViewModel
import cache.model.Symbol
import app.navigation9.ScreenComponent
import app.compose4.PortfolioViewModel

data class InstrumentDetailsView(
    val symbol: Symbol,
    val viewModel: PortfolioViewModel
) : Presenter, ScreenComponent {
    /**
     * The portfolio view model is exposed as the root ViewModel.
     */
    override fun getRootComponent(): ViewModel = viewModel

    override fun toString(): String = "InstrumentDetails(symbol=$symbol, viewModel=$viewModel)"
}
