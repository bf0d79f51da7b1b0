/*
 * Models one chat-room search hit as a closed set of variants: a channel, a group, a personal
 * chat, or an unknown item that carries no data. Each variant reads snake_case JSON keys through
 * SerialName.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.common.websocket.data.serializer.ChatRoomSearchItemSerializer
import com.garmetor.core.data.network.serialization.UserIdSerializer
import com.garmetor.core.domain.entity.UserId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The custom serializer, not the generated sealed-class one, decides which variant a JSON object
 * becomes.
 */
@Serializable(with = ChatRoomSearchItemSerializer::class)
sealed interface ChatRoomSearchItem {
    @Serializable
    data object Unknown : ChatRoomSearchItem

    /**
     * Channel and Group declare identical fields, so only the variant type tells them apart.
     */
    @Serializable
    data class Channel(
        @SerialName("room_id")
        val roomId: Long,
        val title: String,
        val description: String,
        @SerialName("avatar_url")
        val avatarUrl: String?,
        @SerialName("avatar_name")
        val avatarName: String?,
        val count: Int
    ) : ChatRoomSearchItem

    @Serializable
    data class Group(
        @SerialName("room_id")
        val roomId: Long,
        val title: String,
        val description: String,
        @SerialName("avatar_url")
        val avatarUrl: String?,
        @SerialName("avatar_name")
        val avatarName: String?,
        val count: Int
    ) : ChatRoomSearchItem

    /**
     * Keyed by user_id instead of room_id, decoded through UserIdSerializer, and carries no count.
     */
    @Serializable
    data class PersonalChat(
        @Serializable(UserIdSerializer::class)
        @SerialName("user_id")
        val userId: UserId,
        val title: String,
        val description: String,
        @SerialName("avatar_url")
        val avatarUrl: String?,
        @SerialName("avatar_name")
        val avatarName: String?
    ) : ChatRoomSearchItem
}
