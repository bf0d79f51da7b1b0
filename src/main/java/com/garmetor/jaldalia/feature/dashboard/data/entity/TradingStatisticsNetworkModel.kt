/*
 * Pairs a period string with an insertion-ordered map of named doubles, which
 * TradingStatisticsSerializer encodes and decodes in place of generated serialization code.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

import com.garmetor.jaldalia.feature.dashboard.data.serializer.TradingStatisticsSerializer
import kotlinx.serialization.Serializable
import java.util.LinkedHashMap

@Serializable(with = TradingStatisticsSerializer::class)
data class TradingStatisticsNetworkModel(
    val period: String,
    val value: LinkedHashMap<String, Double>,
)
