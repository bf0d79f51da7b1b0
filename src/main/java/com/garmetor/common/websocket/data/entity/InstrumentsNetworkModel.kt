/*
 * Wraps instrument lists nested under two levels of string keys.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.common.websocket.data.serializer.InstrumentsSerializer
import kotlinx.serialization.Serializable

/**
 * InstrumentsSerializer replaces the generated serializer, so it alone sets the JSON shape.
 */
@Serializable(InstrumentsSerializer::class)
data class InstrumentsNetworkModel(
    val instruments: Map<String, Map<String, List<InstrumentNetworkModel>>>
)
