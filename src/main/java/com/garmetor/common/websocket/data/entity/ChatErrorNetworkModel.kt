/*
 * WebSocket response whose only field, a required error string, holds the chat error.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChatErrorNetworkModel(
    val error: String,
) : WebSocketResponse
