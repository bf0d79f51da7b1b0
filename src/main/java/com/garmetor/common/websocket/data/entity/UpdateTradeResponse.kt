/*
 * A serializable WebSocket response carrying one updated trade.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class UpdateTradeResponse(
    val trade: TradeResponse
) : WebSocketResponse
