/*
 * Serializable envelope carrying instrument analytics under a single result key.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class InstrumentAnalyticsResponse(
    val result: InstrumentAnalyticsNetworkModel
)
