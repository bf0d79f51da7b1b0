/*
 * Immutable snapshot of pending, opened and copying trades, with optional summaries for active and
 * copying trades.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class Portfolio(
    val pendingTrades: List<ActiveTrade.Instrument.Pending>,
    val openedTrades: List<ActiveTrade.Instrument.Opened>,
    val copyingTrades: List<ActiveTrade.Copying>,
    val activeTradesSummary: TradesSummary?,
    val copyingTradesSummary: TradesSummary?,
) {
    /**
     * Only pending and opened trades count here, so a portfolio with copying trades or summaries
     * can still be empty.
     */
    fun isEmpty(): Boolean {
        return pendingTrades.isEmpty() && openedTrades.isEmpty()
    }
}
