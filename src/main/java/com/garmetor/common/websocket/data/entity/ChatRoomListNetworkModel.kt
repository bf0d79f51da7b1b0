/*
 * Wraps a list of ChatRoomNetworkModel entries as a serializable WebSocketResponse.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChatRoomListNetworkModel(
    val list: List<ChatRoomNetworkModel>,
) : WebSocketResponse
