/*
 * Holds one chat room decoded from JSON by kotlinx.serialization, mapping avatar_url and
 * avatar_name keys to camelCase properties.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only date and the avatar fields accept null; notify is decoded through
 * ExpectedBooleanSerializer.
 */
@Serializable
data class ChatRoomNetworkModel(
    val id: Long,
    val type: Int,
    val tab: String,
    val date: Long?,
    val title: String,
    @SerialName("avatar_url")
    val avatarUrl: String?,
    @SerialName("avatar_name")
    val avatarName: String?,
    val message: String,
    val new: Int,
    @Serializable(with = ExpectedBooleanSerializer::class)
    val notify: Boolean,
)
