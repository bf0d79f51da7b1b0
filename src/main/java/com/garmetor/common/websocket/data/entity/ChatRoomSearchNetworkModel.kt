/*
 * Serializable response pairing a list of search items with its search string.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChatRoomSearchNetworkModel(
    val list: List<ChatRoomSearchItem>,
    val search: String,
) : WebSocketResponse
