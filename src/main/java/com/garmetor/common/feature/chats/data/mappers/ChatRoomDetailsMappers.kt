/*
 * Turns a RoomNetworkModel into the ChatRoomDetails subtype chosen by its numeric type code. Two
 * role decoders read the same integer in different ways, one for chat-like rooms and one for
 * channels. Unknown types and unknown role codes throw IllegalStateException instead of falling
 * back to a default.
 */
package com.garmetor.common.feature.chats.data.mappers

import com.garmetor.common.feature.chats.domain.entity.ChatRoomDetails
import com.garmetor.common.feature.chats.domain.entity.RoomRole
import com.garmetor.common.websocket.data.entity.RoomNetworkModel
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.entity.UrlPath

/**
 * The same integer means a different role here than in mapToChatRole; for example, 1 is Moderator
 * here but Official there.
 */
internal fun mapToChannelRole(value: Int): RoomRole.Channel {
    return when (value) {
        0 -> RoomRole.Channel.User
        1 -> RoomRole.Channel.Moderator
        2 -> RoomRole.Channel.Creator
        else -> error("received unknown role: $value")
    }
}

/**
 * The codes 0, 1 and 2 are Client, Official and Moderator. Any other value, such as 3, throws.
 */
internal fun mapToChatRole(value: Int): RoomRole.Chat {
    return when (value) {
        0 -> RoomRole.Chat.Client
        1 -> RoomRole.Chat.Official
        2 -> RoomRole.Chat.Moderator
        else -> error("received unknown role: $value")
    }
}

/**
 * Every branch turns an empty description into null, so the domain model never holds an empty
 * string. role is decoded only for types 2, 3 and 4.
 */
internal fun RoomNetworkModel.toDomainModel(): ChatRoomDetails {
    return when (type) {
        // Only personal chats carry both the other user's id and the blocked flag.
        1 -> {
            ChatRoomDetails.PersonalChat(
                id = RoomId(id),
                title = title,
                avatarUrl = avatarUrl?.let(::UrlPath),
                avatarName = avatarName,
                joined = joined,
                notificationsEnabled = notify,
                description = description.takeIf { it.isNotEmpty() },
                userId = userId,
                userBlocked = userBlock,
            )
        }

        // Public and private chats differ only in subtype; both decode role as a chat role and
        // take the member count from users.
        2 -> {
            ChatRoomDetails.Chat.Public(
                id = RoomId(id),
                title = title,
                avatarUrl = avatarUrl?.let(::UrlPath),
                avatarName = avatarName,
                joined = joined,
                notificationsEnabled = notify,
                description = description.takeIf { it.isNotEmpty() },
                role = mapToChatRole(role),
                userCount = users,
            )
        }

        // This branch builds the same fields as type 2 but yields the Private subtype.
        3 -> {
            ChatRoomDetails.Chat.Private(
                id = RoomId(id),
                title = title,
                avatarUrl = avatarUrl?.let(::UrlPath),
                avatarName = avatarName,
                joined = joined,
                notificationsEnabled = notify,
                description = description.takeIf { it.isNotEmpty() },
                role = mapToChatRole(role),
                userCount = users,
            )
        }

        // Channels decode role with mapToChannelRole, so a role of 2 becomes Creator here.
        4 -> {
            ChatRoomDetails.Channel(
                id = RoomId(id),
                title = title,
                avatarUrl = avatarUrl?.let(::UrlPath),
                avatarName = avatarName,
                joined = joined,
                notificationsEnabled = notify,
                description = description.takeIf { it.isNotEmpty() },
                role = mapToChannelRole(role),
                userCount = users,
            )
        }

        // The system channel carries no role or member count, even though its messages still get
        // channel roles in the message mapper.
        5 -> {
            ChatRoomDetails.SystemChannel(
                id = RoomId(id),
                title = title,
                avatarUrl = avatarUrl?.let(::UrlPath),
                avatarName = avatarName,
                joined = joined,
                notificationsEnabled = notify,
                description = description.takeIf { it.isNotEmpty() },
            )
        }

        // The favorite type has no role field here, although its messages use chat roles.
        6 -> {
            ChatRoomDetails.Favorite(
                id = RoomId(id),
                title = title,
                avatarUrl = avatarUrl?.let(::UrlPath),
                avatarName = avatarName,
                joined = joined,
                notificationsEnabled = notify,
                description = description.takeIf { it.isNotEmpty() },
            )
        }

        // The support room keeps userId but has no role or member count.
        7 -> {
            ChatRoomDetails.Support(
                id = RoomId(id),
                title = title,
                avatarUrl = avatarUrl?.let(::UrlPath),
                avatarName = avatarName,
                joined = joined,
                notificationsEnabled = notify,
                description = description.takeIf { it.isNotEmpty() },
                userId = userId,
            )
        }

        // The challenge type has no role here, although its messages use channel roles.
        8 -> {
            ChatRoomDetails.Challenge(
                id = RoomId(id),
                title = title,
                avatarUrl = avatarUrl?.let(::UrlPath),
                avatarName = avatarName,
                joined = joined,
                notificationsEnabled = notify,
                description = description.takeIf { it.isNotEmpty() },
            )
        }

        else -> error("received unknown room type $type")
    }
}
