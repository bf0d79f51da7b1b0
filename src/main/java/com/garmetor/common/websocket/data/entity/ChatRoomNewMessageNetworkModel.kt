/*
 * Carries a new message's room data; unlike ChatRoomNetworkModel, date is non-null and there are
 * no new or notify fields.
 */
package com.garmetor.common.websocket.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatRoomNewMessageNetworkModel(
    val id: Long,
    val type: Int,
    val tab: String,
    val date: Long,
    val title: String,
    @SerialName("avatar_url")
    val avatarUrl: String?,
    @SerialName("avatar_name")
    val avatarName: String?,
    val message: String,
)
