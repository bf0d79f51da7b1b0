/*
 * Groups signal and analytics entry lists with a market sentiment, and any of the three may be
 * null.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class InstrumentAnalyticsNetworkModel(
    val signals: List<AnalyticsNetworkModel>?,
    val analytics: List<AnalyticsNetworkModel>?,
    val marketSentiment: MarketSentimentNetworkModel?,
)
