/*
 * Snapshot of a stream connection: a generation counter, the latest trading init and quotes keyed
 * by symbol, all empty by default.
 */
package app.trading

import cache.model.Symbol
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel

data class StreamState(
        val connectionGeneration: Long = 0,
        val tradingInit: TradingInitNetworkModel? = null,
        val quotes: Map<Symbol, QuoteNetworkModel> = emptyMap()
) {
    override fun toString(): String =
        "State(connectionGeneration=$connectionGeneration, tradingInit=$tradingInit, quotes=$quotes)"
}
