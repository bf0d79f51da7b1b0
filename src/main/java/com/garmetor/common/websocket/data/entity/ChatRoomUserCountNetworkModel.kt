/*
 * Serializable response pairing a room id with an integer user count.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChatRoomUserCountNetworkModel(
    val roomId: Long,
    val usersCount: Int,
) : WebSocketResponse
