/*
 * Decodes a WebSocketResponse that pairs a target UserId, read through UserIdSerializer, with one
 * boolean switch value.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.data.network.serialization.UserIdSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ChatUserBlockSwitchNetworkModel(
    @Serializable(UserIdSerializer::class)
    val userIdTarget: UserId,

    val value: Boolean,
) : WebSocketResponse
