/*
 * Carries one deleted trade as a serializable WebSocket response payload.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class TradingDeleteTradeNetworkModel(
    val trade: DeletedTradeNetworkModel
) : WebSocketResponse
