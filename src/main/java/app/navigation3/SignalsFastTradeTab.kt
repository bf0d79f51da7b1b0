/*
 * Destination holding only a symbol, printed under the same SignalsFastTrade label as
 * SignalsFastTradeScreen.
 */
package app.navigation3

import cache.model.Symbol

data class SignalsFastTradeTab(
    val symbol: Symbol,
) : Destination {
    override fun toString(): String = "SignalsFastTrade(symbol=$symbol)"
}
