/*
 * Serializable REST model for one instrument, identified only by its symbol.
 */
package com.garmetor.common.websocket.data.entity.rest

import kotlinx.serialization.Serializable

@Serializable
data class Instrument(
    val symbol: String,
)
