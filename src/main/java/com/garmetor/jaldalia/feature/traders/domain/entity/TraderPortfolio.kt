/*
 * Groups pending, opened and copying ActiveTrade lists into one immutable value.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade

@Immutable
data class TraderPortfolio(
    val pendingTrades: List<ActiveTrade.Instrument.Pending>,
    val openedTrades: List<ActiveTrade.Instrument.Opened>,
    val copyingTrades: List<ActiveTrade.Copying>,
) {
    /**
     * Computed once at construction, not on each read; true when at least one of the three lists
     * has an element.
     */
    val isNotEmpty: Boolean = pendingTrades.isNotEmpty() || openedTrades.isNotEmpty() || copyingTrades.isNotEmpty()
}
