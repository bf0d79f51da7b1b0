package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

/**
 * Every field is a required string, order included; not a WebSocketResponse.
 */
@Serializable
data class CloseTradeNetworkModel(
    val server: String,

    val login: String,

    val order: String,
)
