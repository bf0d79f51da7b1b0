/*
 * Wraps one ChatRoomNewMessageNetworkModel as a serializable WebSocketResponse.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChatRoomListNewMessageNetworkModel(
    val room: ChatRoomNewMessageNetworkModel,
) : WebSocketResponse
