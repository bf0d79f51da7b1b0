/*
 * Serializable WebSocket response that holds an event name and a message that may be null.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class UnknownResponse(
    val eventName: String,
    val eventMessage: String?
) : WebSocketResponse
