/*
 * Tags a single symbol's availability stream: collecting this flow collects the source through a
 * SymbolAvailabilityCollector, so every value arrives as a pair with the symbol.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Availability of a single symbol, each value paired with that symbol.
 */
class SymbolAvailabilityFlow(
    private val source: Flow<TradingAvailability>,
    private val symbol: Symbol,
) : Flow<Pair<Symbol, TradingAvailability>> {
    override suspend fun collect(collector: FlowCollector<Pair<Symbol, TradingAvailability>>) {
        // Each collect call subscribes to the source again, with its own
        // SymbolAvailabilityCollector.
        source.collect(SymbolAvailabilityCollector(collector, symbol))
    }
}
