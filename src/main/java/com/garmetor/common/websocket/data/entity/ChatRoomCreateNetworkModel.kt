/*
 * Serializable WebSocket response whose only field is a chat room id.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChatRoomCreateNetworkModel(
    val roomId: Long
): WebSocketResponse
