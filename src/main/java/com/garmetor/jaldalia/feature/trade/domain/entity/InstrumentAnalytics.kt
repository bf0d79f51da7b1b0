/*
 * Pairs a list of analytics with an optional market sentiment, defaulting to empty.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class InstrumentAnalytics(
    val analytics: List<Analytics> = emptyList(),
    val marketSentiment: MarketSentiment? = null,
)
