/*
 * Holds a symbol and a TradeScreen used as rootComponent; toString prints both under the
 * SignalsFastTrade label.
 */
package app.navigation3

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.trade2.TradeScreen
import cache.model.Symbol

data class SignalsFastTradeScreen(
    val symbol: Symbol,
    @JvmField val viewModel: TradeScreen,
) : Presenter, ScreenComponent {
    override val rootComponent: ViewModel get() = viewModel

    override fun toString(): String = "SignalsFastTrade(symbol=$symbol, viewModel=$viewModel)"
}
