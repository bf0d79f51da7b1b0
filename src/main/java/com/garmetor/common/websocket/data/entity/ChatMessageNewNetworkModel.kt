/*
 * Serializable WebSocket response that pairs a chat room id with one message.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessageNewNetworkModel(
    val roomId: Long,
    val message: MessageNetworkModel
): WebSocketResponse
