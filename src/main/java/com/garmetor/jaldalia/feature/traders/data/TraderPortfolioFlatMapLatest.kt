/*
 * Feeds one portfolio's updates into a given collector. Quote events from the repository's web
 * socket source, started with onStartEmit(null), pass through PendingQuoteFilterFlow, then
 * PortfolioUpdateFlow, both bound to that portfolio.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.core.domain.onStartEmit
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderPortfolio
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class TraderPortfolioFlatMapLatest(private val repository: TradersRepositoryImpl) {
    // Re-emits the portfolio on every relevant quote update, starting immediately
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        portfolio: TraderPortfolio,
    ) {
        // emitAll suspends here until the inner flow completes or the caller is cancelled.
        collector.emitAll(
            PortfolioUpdateFlow(
                PendingQuoteFilterFlow(repository.webSocketEventSource.quoteUpdateEvent.onStartEmit(null), portfolio),
                portfolio,
            ),
        )
    }
}
