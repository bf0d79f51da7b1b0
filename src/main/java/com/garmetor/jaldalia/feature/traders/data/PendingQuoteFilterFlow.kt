/*
 * Filters a quote update stream by the pending trades of one portfolio, whose reference is fixed
 * at construction, through a PendingQuoteFilterCollector that is created anew for each collect
 * call.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.common.websocket.data.entity.QuoteUpdateNetworkModel
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderPortfolio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PendingQuoteFilterFlow(
    private val source: Flow<QuoteUpdateNetworkModel?>,
    private val portfolio: TraderPortfolio?,
) : Flow<QuoteUpdateNetworkModel?> {
    override suspend fun collect(collector: FlowCollector<QuoteUpdateNetworkModel?>) {
        source.collect(PendingQuoteFilterCollector(collector, portfolio))
    }
}
