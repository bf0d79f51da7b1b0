/*
 * Describes a room decoded by kotlinx.serialization, with its snake_case keys mapped to camelCase
 * properties.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.core.data.network.serialization.UserIdSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.garmetor.core.domain.entity.UserId

/**
 * avatar_url and avatar_name accept null, and user_id is decoded through UserIdSerializer into a
 * UserId instead of a plain number or string.
 */
@Serializable
data class RoomNetworkModel(
    val id: Long,
    val type: Int,
    val title: String,
    @SerialName("avatar_url")
    val avatarUrl: String?,
    @SerialName("avatar_name")
    val avatarName: String?,
    val role: Int,
    val joined: Boolean,
    val notify: Boolean,
    val users: Int,
    @SerialName("user_id")
    @Serializable(with = UserIdSerializer::class)
    val userId: UserId,
    @SerialName("user_block")
    val userBlock: Boolean,
    val description: String
)
