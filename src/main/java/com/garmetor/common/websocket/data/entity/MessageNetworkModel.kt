/*
 * Carries one chat message for kotlinx.serialization: its text, nested content, and the sender's
 * identity and profile fields.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import com.garmetor.core.data.network.serialization.UserIdSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case keys; userId and vipStatus go through custom serializers, and
 * only the two avatar fields accept null.
 */
@Serializable
data class MessageNetworkModel(
    val id: Long,
    val date: Long,
    val message: String,
    val content: MessageContentNetworkModel,
    @SerialName("user_id")
    @Serializable(UserIdSerializer::class)
    val userId: UserId,
    @SerialName("chat_role")
    val chatRole: Int,
    @SerialName("vip_status")
    @Serializable(ExpectedBooleanSerializer::class)
    val vipStatus: Boolean,
    val username: String,
    @SerialName("avatar_url")
    val avatarUrl: String?,
    @SerialName("avatar_name")
    val avatarName: String?
)
