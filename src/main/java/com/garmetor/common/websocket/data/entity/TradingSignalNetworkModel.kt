/*
 * Carries a list of trading signals as a serializable WebSocket response.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.common.websocket.data.serializer.LocalDateTimeHMSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class TradingSignalNetworkModel(
    val list: List<Signal>
) : WebSocketResponse {
    /**
     * Each signal's date may be null and is read through LocalDateTimeHMSerializer; indicators
     * maps string keys to string values.
     */
    @Serializable
    data class Signal(
        val symbol: String,
        val summary: Int,
        @Serializable(with = LocalDateTimeHMSerializer::class)
        val date: LocalDateTime?,
        val indicators: Map<String, String>
    )
}
