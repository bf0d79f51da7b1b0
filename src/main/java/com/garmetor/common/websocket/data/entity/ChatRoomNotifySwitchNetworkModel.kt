/*
 * Serializable WebSocketResponse pairing a room id with a boolean value.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChatRoomNotifySwitchNetworkModel(
    val roomId: Long,
    val value: Boolean
) : WebSocketResponse
