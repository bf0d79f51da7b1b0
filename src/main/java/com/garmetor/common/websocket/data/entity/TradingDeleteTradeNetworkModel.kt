package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable
import app.model.SerializableEntity

/**
 * Wraps exactly one deleted trade, serialized under the JSON key trade.
 */
@Serializable
data class TradingDeleteTradeNetworkModel(
    val trade: DeletedTradeNetworkModel
) : SerializableEntity
