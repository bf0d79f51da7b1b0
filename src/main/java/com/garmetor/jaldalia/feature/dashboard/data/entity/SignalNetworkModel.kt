/*
 * Describes one signal for a symbol and timeframe.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

import kotlinx.serialization.Serializable

/**
 * Only indicators, type and date may be null.
 */
@Serializable
data class SignalNetworkModel(
    val indicators: Map<String, String>?,
    val timeframe: String,
    val symbol: String,
    val type: Int?,
    val summary: Int,
    val date: String?,
)
