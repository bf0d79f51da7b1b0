/*
 * Holds a room id and a boolean as a serializable WebSocketResponse.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChatRoomJoinedSwitchNetworkModel(
    val roomId: Long,
    val value: Boolean,
) : WebSocketResponse
