package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.entity.Portfolio
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the combined trading availability of every distinct symbol
 * found in the opened and pending trades of a portfolio.
 */
class TradingAvailabilityChangesTransform(
    private val viewModel: PortfolioMainViewModel,
) {

    suspend operator fun invoke(
        flow: FlowCollector<List<Pair<Symbol, TradingAvailability>>>,
        portfolio: Portfolio,
    ) {
        // distinct keeps each symbol's first occurrence, so a symbol held by both opened and
        // pending trades is watched once, with opened trades' symbols first.
        val symbols = (portfolio.openedTrades.asSequence()
            .map(OpenedTradeSymbol)
            .asIterable() +
            portfolio.pendingTrades.map { it.symbol })
            .distinct()
        // Suspends until the combined flow completes.
        flow.emitAll(CombinedAvailabilityFlow(symbols.map(TradingAvailabilityMapper(viewModel)).toTypedArray()))
    }
}
