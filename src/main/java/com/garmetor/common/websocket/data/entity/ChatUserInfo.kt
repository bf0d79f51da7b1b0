/*
 * Describes one chat user as a serializable record; SerialName maps snake_case keys to camelCase
 * properties, and UserIdSerializer converts id.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.data.network.serialization.UserIdSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Not a WebSocketResponse itself; it arrives nested inside ChatUserInfoNetworkModel.
 */
@Serializable
data class ChatUserInfo(
    @Serializable(UserIdSerializer::class)
    val id: UserId,

    val username: String,

    @SerialName(value = "avatar_url")
    val avatarUrl: String?,

    @SerialName(value = "avatar_name")
    val avatarName: String?,

    @SerialName(value = "is_trader")
    val isTrader: Boolean,

    @SerialName(value = "full_name")
    val fullName: String?,

    val profit: Float?,
)
