/*
 * Pairs an instrument symbol with the account view model that backs its analytics screen.
 */
package app.navigation3

import app.coroutine.ViewModel
import cache.model.Symbol
import app.navigation9.ScreenComponent
import app.ui.screens.AccountViewModel

data class InstrumentAnalyticsView(
    val symbol: Symbol,
    val viewModel: AccountViewModel
) : Presenter, ScreenComponent {
    /**
     * The account view model is exposed as the root ViewModel.
     */
    override fun getRootComponent(): ViewModel = viewModel

    override fun toString(): String = "InstrumentAnalytics(symbol=$symbol, viewModel=$viewModel)"
}
