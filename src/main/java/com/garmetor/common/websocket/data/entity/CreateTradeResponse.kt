/*
 * Carries one TradeResponse as a serializable WebSocketResponse payload.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class CreateTradeResponse(
    val trade: TradeResponse
) : WebSocketResponse
