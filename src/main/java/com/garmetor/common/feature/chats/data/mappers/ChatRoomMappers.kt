/*
 * Converts websocket chat room models into sorted domain ChatRoom lists, and converts a personal
 * chat back into a network model. The list mapper maps each room, drops any whose type code or tab
 * string is unknown, then orders the rest with compareRooms. The verified and pinned flags come
 * only from the fixed type lists below, never from the network data.
 */
package com.garmetor.common.feature.chats.data.mappers

import com.garmetor.common.feature.chats.domain.entity.ChatRoom
import com.garmetor.common.feature.chats.domain.entity.ChatRoomDetails
import com.garmetor.common.websocket.data.entity.ChatRoomNetworkModel
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.entity.UrlPath
import java.time.Instant

private val defaultPinnedChatRoomTypes: List<ChatRoom.Type> = listOf(
    ChatRoom.Type.SystemChannel,
    ChatRoom.Type.Support,
)

/**
 * A room whose type is in this list gets verified = true.
 */
private val defaultVerifiedChatRoomTypes: List<ChatRoom.Type> = listOf(
    ChatRoom.Type.SystemChannel,
    ChatRoom.Type.Favorite,
    ChatRoom.Type.Support,
    ChatRoom.Type.Challenge,
)

/**
 * Returns null for an unknown type code or tab string; the return inside the constructor arguments
 * makes the whole function yield null. The date value is read as seconds since the epoch, not
 * milliseconds.
 */
private fun ChatRoomNetworkModel.toDomainModel(): ChatRoom? {
    val type = extractType() ?: return null

    return ChatRoom(
        id = RoomId(id),
        tab = extractTab() ?: return null,
        type = type,
        title = title,
        avatarUrl = avatarUrl?.let { UrlPath(it) },
        avatarName = avatarName,
        lastMessage = extractLastMessage(),
        lastMessageAt = (date)?.toLong()?.let { Instant.ofEpochSecond(it) },
        newMessagesCount = new,
        notificationsEnabled = notify,
        verified = type in defaultVerifiedChatRoomTypes,
        pinned = type in defaultPinnedChatRoomTypes
    )
}

/**
 * The fixed type 1 and tab "chat" read back through extractType and extractTab as PersonalMessages
 * and Chat. Because date is null and message is empty, mapping the result back gives no
 * lastMessageAt and an empty Text last message.
 */
fun ChatRoomDetails.PersonalChat.toNetworkModel(): ChatRoomNetworkModel {
    return ChatRoomNetworkModel(
        id = id.value,
        type = 1,
        tab = "chat",
        date = null,
        title = title,
        avatarUrl = avatarUrl?.value,
        avatarName = avatarName,
        message = "",
        new = 0,
        notify = notificationsEnabled
    )
}

/**
 * Unknown rooms are removed before sorting, so an empty or fully unknown input gives an empty
 * list.
 */
fun List<ChatRoomNetworkModel>.toDomainModel(): List<ChatRoom> {
    return mapNotNull { networkModel ->
        networkModel.toDomainModel()
    }.sortedWith(::compareRooms)
}

private fun ChatRoomNetworkModel.extractTab(): ChatRoom.Tab? {
    return when (tab) {
        "chat" -> ChatRoom.Tab.Chat
        "channel" -> ChatRoom.Tab.Channel
        else -> null
    }
}

private fun ChatRoomNetworkModel.extractType(): ChatRoom.Type? {
    return when (type) {
        1 -> ChatRoom.Type.PersonalMessages
        2 -> ChatRoom.Type.PublicChat
        3 -> ChatRoom.Type.PrivateChat
        4 -> ChatRoom.Type.Channel
        5 -> ChatRoom.Type.SystemChannel
        6 -> ChatRoom.Type.Favorite
        7 -> ChatRoom.Type.Support
        8 -> ChatRoom.Type.Challenge
        else -> null
    }
}

/**
 * The check ignores case and surrounding whitespace, so " Image " becomes Image. Any other text
 * keeps its case, has each run of tabs and line breaks collapsed to one space, and is trimmed, so
 * "hi\n\nthere" becomes "hi there".
 */
private fun ChatRoomNetworkModel.extractLastMessage(): ChatRoom.LastMessage {
    val normalized = message.trim().lowercase()

    if (normalized == "image") {
        return ChatRoom.LastMessage.Image
    }

    if (normalized == "[rating]") {
        return ChatRoom.LastMessage.SupportRating
    }

    return ChatRoom.LastMessage.Text(
        message
            .replace("[\\t\\n\\r]+".toRegex(), " ")
            .trim()
    )
}

// Support first, then the system channel, then the most recent message first.
private fun compareRooms(a: ChatRoom, b: ChatRoom): Int {
    // Two Support rooms compare as equal, and a Support room sorts before any other room, even one
    // with a newer message.
    if (a.type == ChatRoom.Type.Support) return if (b.type == ChatRoom.Type.Support) 0 else -1
    if (b.type == ChatRoom.Type.Support) return 1

    if (a.type == ChatRoom.Type.SystemChannel) return if (b.type == ChatRoom.Type.SystemChannel) 0 else -1
    if (b.type == ChatRoom.Type.SystemChannel) return 1

    // A missing timestamp counts as 0, so such a room sorts after every room with a positive
    // timestamp.
    val aMsgDatetime = a.lastMessageAt?.epochSecond ?: 0L
    val bMsgDatetime = b.lastMessageAt?.epochSecond ?: 0L
    val delta = (aMsgDatetime - bMsgDatetime)

    // A newer message means a larger epoch second. For example, a at 100 and b at 50 gives a delta
    // of 50, so a sorts first.
    if (delta > 0) return -1
    if (delta < 0) return 1
    return 0
}
