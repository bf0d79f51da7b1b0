/*
 * Serializable WebSocket response holding only the numeric id of one room.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChatRoomReadNetworkModel(
    val roomId: Long,
) : WebSocketResponse
