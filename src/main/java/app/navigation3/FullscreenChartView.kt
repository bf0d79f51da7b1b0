/*
 * Pairs the charted symbol with the trading stops view model that backs the fullscreen chart.
 */
package app.navigation3

import app.coroutine.ViewModel
import cache.model.Symbol
import app.navigation9.ScreenComponent
import app.trade.view.TradingStopsViewModel

data class FullscreenChartView(
    val symbol: Symbol,
    val viewModel: TradingStopsViewModel
) : Presenter, ScreenComponent {
    /**
     * The trading stops view model is the root component.
     */
    override fun getRootComponent(): ViewModel = viewModel

    override fun toString(): String = "FullscreenChart(symbol=$symbol, viewModel=$viewModel)"
}
