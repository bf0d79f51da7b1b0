/*
 * Serializable model of a symbol and timeframe with an integer summary; indicators, type and date
 * accept JSON null, but because they have no defaults their keys are still expected.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class SignalNetworkModel(
    val indicators: Map<String, Int>?,
    val timeframe: String,
    val symbol: String,
    val type: Int?,
    val summary: Int,
    val date: String?
)
