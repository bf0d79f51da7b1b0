package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable
import app.model.SerializableEntity

/**
 * Decodes a payload whose instrument details sit under the "instrument" key.
 */
@Serializable
data class TradingInstrumentNetworkModel(
    val instrument: InstrumentDetails
) : SerializableEntity
