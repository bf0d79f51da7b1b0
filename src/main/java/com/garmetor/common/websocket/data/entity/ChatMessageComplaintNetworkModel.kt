/*
 * WebSocket response naming the affected chat message only by its numeric messageId.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessageComplaintNetworkModel(
    val messageId: Long,
) : WebSocketResponse
