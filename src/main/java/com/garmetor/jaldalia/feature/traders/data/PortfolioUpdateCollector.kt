/*
 * Applies each incoming quote update to the pending trades of the portfolio given at construction
 * and emits the resulting portfolio.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.common.websocket.data.entity.QuoteUpdateNetworkModel
import com.garmetor.jaldalia.feature.traders.data.mapper.updatePendingTrades
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderPortfolio
import kotlinx.coroutines.flow.FlowCollector

internal class PortfolioUpdateCollector(
    private val collector: FlowCollector<TraderPortfolio?>,
    private val portfolio: TraderPortfolio?,
) : FlowCollector<QuoteUpdateNetworkModel?> {
    override suspend fun emit(value: QuoteUpdateNetworkModel?) {
        // Each update is applied to the constructor's portfolio and the result is never stored
        // back, so a null portfolio always emits null.
        val updatedPortfolio = if (value != null) {
            portfolio?.updatePendingTrades(value)
        } else {
            // A null update re-emits the portfolio unchanged rather than skipping the emission.
            portfolio
        }
        collector.emit(updatedPortfolio)
    }
}
