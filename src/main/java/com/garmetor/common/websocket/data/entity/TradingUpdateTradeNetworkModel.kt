/*
 * Serializable WebSocket response that carries one TradeNetworkModel in its trade field.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class TradingUpdateTradeNetworkModel(
    val trade: TradeNetworkModel
) : WebSocketResponse
