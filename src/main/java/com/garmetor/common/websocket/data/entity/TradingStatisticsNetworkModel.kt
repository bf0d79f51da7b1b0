/*
 * Pairs a period string with statistics keyed by string, sent as a WebSocket response.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.common.websocket.data.serializer.TradingStatisticsSerializer
import kotlinx.serialization.Serializable

/**
 * TradingStatisticsSerializer replaces the generated serializer; LinkedHashMap keeps keys in
 * insertion order.
 */
@Serializable(with = TradingStatisticsSerializer::class)
data class TradingStatisticsNetworkModel(
    val period: String,
    val value: LinkedHashMap<String, TradingStatistics>
) : WebSocketResponse
