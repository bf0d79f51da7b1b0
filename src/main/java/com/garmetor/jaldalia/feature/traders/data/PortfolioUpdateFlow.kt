/*
 * Turns a quote update stream into a stream of portfolios with refreshed pending trades, all
 * derived from the single portfolio passed in at construction.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.common.websocket.data.entity.QuoteUpdateNetworkModel
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderPortfolio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PortfolioUpdateFlow(
    private val source: Flow<QuoteUpdateNetworkModel?>,
    private val portfolio: TraderPortfolio?,
) : Flow<TraderPortfolio?> {
    override suspend fun collect(collector: FlowCollector<TraderPortfolio?>) {
        // Every source emission, null included, yields exactly one portfolio emission, so the
        // output keeps pace with the quote stream.
        source.collect(PortfolioUpdateCollector(collector, portfolio))
    }
}
