/*
 * Holds a symbol, an order side and a TradeViewModel. rootComponent returns the view model, and
 * toString prints all three under the OpenTrade label.
 */
package app.navigation3

import app.chart.model.OrderSide
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.trade.ui2.TradeViewModel
import cache.model.Symbol

data class OpenTradeScreen(
    val symbol: Symbol,
    @JvmField val direction: OrderSide,
    @JvmField val viewModel: TradeViewModel,
) : Presenter, ScreenComponent {
    override val rootComponent: ViewModel get() = viewModel

    override fun toString(): String = "OpenTrade(symbol=$symbol, direction=$direction, viewModel=$viewModel)"
}
