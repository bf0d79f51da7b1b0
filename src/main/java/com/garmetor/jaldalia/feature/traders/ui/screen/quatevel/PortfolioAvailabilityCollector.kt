package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import kotlinx.coroutines.flow.FlowCollector

/** Collector that adds the target [symbol] to the [TradingAvailability] and emits the pair. */
internal class PortfolioAvailabilityCollector(
    private val downstream: FlowCollector<Pair<Symbol, TradingAvailability>>,
    private val symbol: String,
) : FlowCollector<TradingAvailability> {
    /**
     * A new Symbol is built for every value, and emit suspends until the downstream collector has
     * handled the pair.
     */
    override suspend fun emit(value: TradingAvailability) = downstream.emit(Symbol(symbol) to value)
}
