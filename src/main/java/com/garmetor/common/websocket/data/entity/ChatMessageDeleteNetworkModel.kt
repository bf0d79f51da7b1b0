/*
 * WebSocket response holding the deleted message, plus a last message that may be null.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessageDeleteNetworkModel(
    val deleted: DeletedMessage,
    val last: LastMessage?,
) : WebSocketResponse
