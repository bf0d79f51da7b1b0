/*
 * Serializable WebSocket response that decodes the JSON array under the key chart_trades into a
 * list of ChartTrade entries.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChartTradesOpenNetworkModel(
    @SerialName("chart_trades")
    val chartTrades: List<ChartTrade>,
) : WebSocketResponse {

    /**
     * No field has a default, so decoding fails unless server, login and order are all present.
     */
    @Serializable
    data class ChartTrade(
        val server: Int,
        val login: Long,
        val order: Long,
    )
}
