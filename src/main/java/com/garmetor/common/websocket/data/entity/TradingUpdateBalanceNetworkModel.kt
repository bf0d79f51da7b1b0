/*
 * Serializable WebSocket response that carries one TradeBalanceNetworkModel in its trade field.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class TradingUpdateBalanceNetworkModel(
    val trade: TradeBalanceNetworkModel
) : WebSocketResponse
