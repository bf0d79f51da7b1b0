/*
 * Wraps a downstream collector so that every availability value it receives is paired with one
 * fixed symbol before being passed on.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each availability paired with its symbol.
 */
class SymbolAvailabilityCollector(
    private val collector: FlowCollector<Pair<Symbol, TradingAvailability>>,
    private val symbol: Symbol,
) : FlowCollector<TradingAvailability> {
    override suspend fun emit(value: TradingAvailability) {
        // This suspends until the downstream collector has handled the pair, which holds the
        // source flow back until then.
        collector.emit(symbol to value)
    }
}
