/*
 * Carries one instrument's signals, analytics and market sentiment as decoded, and any of the
 * three parts may be null.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class InstrumentAnalyticsNetworkModel(
    val signals: List<SignalNetworkModel>?,
    val analytics: List<AnalyticsNetworkModel>?,
    val marketSentiment: MarketSentimentNetworkModel?
)
