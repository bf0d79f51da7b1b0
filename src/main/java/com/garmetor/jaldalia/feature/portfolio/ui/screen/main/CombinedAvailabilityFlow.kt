/*
 * Merges many per-symbol availability flows into one stream of lists: nothing is emitted until
 * every flow has produced a value, and after that each new value from any flow re-emits the full
 * list.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Emits the latest value of every given flow as one list.
 */
class CombinedAvailabilityFlow(
    private val flows: Array<out Flow<Pair<Symbol, TradingAvailability>>>,
) : Flow<List<Pair<Symbol, TradingAvailability>>> {
    override suspend fun collect(collector: FlowCollector<List<Pair<Symbol, TradingAvailability>>>) {
        // Items in each list keep the order of the flows array, so a position always matches the
        // same source flow.
        combine(flows.asList()) { it.toList() }.collect(collector)
    }
}
