/*
 * Pairs a room id with a list of MessageNetworkModel entries as a serializable WebSocketResponse.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChatRoomMessagesHistoryNetworkModel(
    val roomId: Long,
    val messages: List<MessageNetworkModel>,
) : WebSocketResponse
