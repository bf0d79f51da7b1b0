package com.garmetor.common.websocket.data.entity

import app.model.SerializableEntity
import kotlinx.serialization.Serializable

/**
 * The trade is nested under a "trade" key; decoding fails if it is missing.
 */
@Serializable
data class CloseTradeResponse(
    val trade: TradeResponse,
) : SerializableEntity
