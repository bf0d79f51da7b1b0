/*
 * Turns an array of per-symbol availability flows into one flow of a symbol-to-availability map,
 * rebuilt whenever any source emits.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedTradingAvailabilityFlow(private val flowArray: Array<Flow<Pair<Symbol, TradingAvailability>>>) : Flow<Map<Symbol, TradingAvailability>> {

    /**
     * Nothing reaches the collector until every source flow has emitted at least once, and if two
     * pairs share a symbol, the later array entry wins.
     */
    override suspend fun collect(collector: FlowCollector<Map<Symbol, TradingAvailability>>) {
        // Merges the latest per-symbol availability pairs into a single map
        combine(*flowArray) { results: Array<Pair<Symbol, TradingAvailability>> ->
            results.associateBy({ it.first }, { it.second })
        }.collect(collector)
    }
}
