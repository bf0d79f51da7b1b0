/*
 * Serializable WebSocket response carrying one room together with its list of messages.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChatRoomOpenNetworkModel(
    val room: RoomNetworkModel,
    val messages: List<MessageNetworkModel>,
) : WebSocketResponse
