/*
 * NavTarget value pairing a Symbol and OrderSide with the app.trade.ui2 TradeViewModel, exposed as
 * root component.
 */
package app.dispatch3

import app.chart.model.OrderSide
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.trade.ui2.TradeViewModel
import cache.model.Symbol

data class OpenTrade2(
    val symbol: Symbol,
    val direction: OrderSide,
    val viewModel: TradeViewModel
) : NavTarget,
    ScreenComponent {
    override val rootComponent: ViewModel? get() = viewModel

    /**
     * Label prints OpenTrade without the 2.
     */
    override fun toString(): String =
        "OpenTrade(symbol=$symbol, direction=$direction, viewModel=$viewModel)"
}
