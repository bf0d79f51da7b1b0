/*
 * Serializable response pairing a message id with an integer rating value.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChatSupportRatingNetworkModel(
    val messageId: Long,
    val rating: Int,
) : WebSocketResponse
