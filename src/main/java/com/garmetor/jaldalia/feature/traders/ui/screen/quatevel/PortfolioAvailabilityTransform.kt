package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Replaces each emitted [TradingAvailability] value with a `(Symbol, TradingAvailability)` pair
 * built from the target [symbol].
 */
internal class PortfolioAvailabilityTransform(
    private val source: Flow<TradingAvailability>,
    private val symbol: String,
) {
    /**
     * Suspends until the source completes or fails. Errors from the source or the downstream
     * collector reach the caller uncaught.
     */
    suspend fun collectInto(collector: FlowCollector<Pair<Symbol, TradingAvailability>>) =
        source.collect(PortfolioAvailabilityCollector(collector, symbol))
}
