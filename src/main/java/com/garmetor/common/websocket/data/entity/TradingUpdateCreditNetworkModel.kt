/*
 * Has the same shape as the balance update, wrapping one TradeBalanceNetworkModel as trade.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class TradingUpdateCreditNetworkModel(
    val trade: TradeBalanceNetworkModel
) : WebSocketResponse
