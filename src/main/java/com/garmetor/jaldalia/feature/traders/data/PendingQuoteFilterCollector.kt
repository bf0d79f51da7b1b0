/*
 * Lets through only those live quote updates that quote a symbol held by a pending trade of the
 * portfolio given at construction.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.common.websocket.data.entity.QuoteUpdateNetworkModel
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderPortfolio
import kotlinx.coroutines.flow.FlowCollector

internal class PendingQuoteFilterCollector(
    private val collector: FlowCollector<QuoteUpdateNetworkModel?>,
    private val portfolio: TraderPortfolio?,
) : FlowCollector<QuoteUpdateNetworkModel?> {
    override suspend fun emit(value: QuoteUpdateNetworkModel?) {
        // Null updates pass through; others only when they quote a pending trade's symbol
        val hasPendingQuote = value?.let { update ->
            portfolio
                ?.pendingTrades
                ?.any { trade -> update.quotes.containsKey(trade.symbol.value) }
                ?: false
        } ?: true
        if (hasPendingQuote) {
            collector.emit(value)
        }
    }
}
