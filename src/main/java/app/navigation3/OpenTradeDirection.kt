/*
 * Destination pairing a symbol with an order side; toString uses the OpenTrade label, as
 * OpenTradeScreen does.
 */
package app.navigation3

import app.chart.model.OrderSide
import cache.model.Symbol

data class OpenTradeDirection(
    val symbol: Symbol,
    @JvmField val direction: OrderSide,
) : Destination {
    override fun toString(): String = "OpenTrade(symbol=$symbol, direction=$direction)"
}
