package com.garmetor.common.feature.chats.data.mappers

import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessage
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessageContent
import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessages
import com.garmetor.common.feature.chats.domain.entity.MessageId
import com.garmetor.common.feature.chats.domain.entity.MessageToSend
import com.garmetor.common.feature.chats.domain.entity.RoomRole
import com.garmetor.common.websocket.data.entity.ChatMessageLoadLinkNetworkModel
import com.garmetor.common.websocket.data.entity.ChatMessages
import com.garmetor.common.websocket.data.entity.MessageContentNetworkModel
import com.garmetor.common.websocket.data.entity.MessageNetworkModel
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import java.time.Instant

/**
 * A message whose userId equals this and is not the current user is classed as Sender.Support.
 */
private const val SUPPORT_USER_ID = 2L
/**
 * A message whose userId equals this and is not the current user is classed as Sender.System.
 */
private const val SYSTEM_USER_ID = 3L
private val chatRoomTypes = listOf(1, 2, 3, 6, 7)
private val channelRoomTypes = listOf(4, 5, 8)

/**
 * This is the inverse of the rating decoding in the content mapper: Negative, Neutral and Positive
 * become -1, 0 and 1. None has no network value, so it yields null.
 */
internal val ChatRoomMessageContent.SupportRating.networkValue: Int?
    get() = when (this) {
        ChatRoomMessageContent.SupportRating.None -> null
        ChatRoomMessageContent.SupportRating.Negative -> -1
        ChatRoomMessageContent.SupportRating.Neutral -> 0
        ChatRoomMessageContent.SupportRating.Positive -> 1
    }

/**
 * Copies the link preview for an outgoing message and wraps only the url in UrlPath.
 */
internal fun ChatMessageLoadLinkNetworkModel.Link.toDomainModel(): MessageToSend.Content.Link {
    return MessageToSend.Content.Link(
        url = UrlPath(url),
        title = title,
        text = text,
        imagePath = image.path,
    )
}

internal fun ChatMessages.toDomainModel(
    myUserId: UserId,
    roomType: Int,
): ChatRoomMessages {
    // The map's keys are dropped, and messages appear in list.values iteration order. If the room
    // type is in neither list, error() throws IllegalStateException and the whole batch fails. An
    // unknown chatRole also throws, inside the role mapper.
    return ChatRoomMessages(
        allMessagesLoaded = allMessagesLoaded,
        messages = list.values.map { item ->
            val role = when (roomType) {
                in chatRoomTypes -> mapToChatRole(item.chatRole)
                in channelRoomTypes -> mapToChannelRole(item.chatRole)
                else -> error("received unknown room type: $roomType")
            }
            // Every message in the batch gets a role decoded with the same room type.
            item.toDomainModel(role, myUserId)
        },
    )
}

private fun MessageNetworkModel.toDomainModel(
    role: RoomRole,
    myUserId: UserId,
): ChatRoomMessage {
    // date is read as seconds since the epoch; for example, 60 becomes 1970-01-01T00:01:00Z.
    return ChatRoomMessage(
        id = MessageId(id),
        sentAt = Instant.ofEpochSecond(date),
        message = message,
        content = content.toDomainModel(),
        userId = userId,
        role = role,
        username = username,
        avatarUrl = avatarUrl?.let(::UrlPath),
        avatarName = avatarName,
        sender = when (userId) {
            // myUserId is checked first, so if the current user's id were 2, their messages would
            // still be Me rather than Support.
            myUserId -> ChatRoomMessage.Sender.Me
            UserId(SUPPORT_USER_ID) -> ChatRoomMessage.Sender.Support
            UserId(SYSTEM_USER_ID) -> ChatRoomMessage.Sender.System
            else -> ChatRoomMessage.Sender.User
        },
    )
}

/**
 * Each optional part becomes null when its network value is absent or fails isValid. If isValid
 * passes while a field is still null, the !! assertions throw NullPointerException.
 */
private fun MessageContentNetworkModel.toDomainModel(): ChatRoomMessageContent {
    return ChatRoomMessageContent(
        answer = answer?.let { a ->
            ChatRoomMessageContent.Answer(
                userId = a.userId,
                message = a.message,
                username = a.username,
                avatarUrl = a.avatarUrl?.let(::UrlPath),
                avatarName = a.avatarName,
                image = a.image?.let { i ->
                    if (i.isValid) {
                        // A quoted answer keeps its image under the same isValid rule as the
                        // top-level image.
                        ChatRoomMessageContent.Image(
                            preview = UrlPath(i.preview!!),
                            url = UrlPath(i.url!!),
                        )
                    } else {
                        null
                    }
                },
            )
        },
        image = image?.let { i ->
            if (i.isValid) {
                ChatRoomMessageContent.Image(
                    preview = UrlPath(i.preview!!),
                    url = UrlPath(i.url!!),
                )
            } else {
                null
            }
        },
        link = link?.let { l ->
            if (l.isValid) {
                // A link is kept only as a whole, with its title, text and both image URLs; there
                // is no partial link.
                ChatRoomMessageContent.Link(
                    url = UrlPath(l.url!!),
                    title = l.title!!,
                    text = l.text!!,
                    image = ChatRoomMessageContent.Image(
                        preview = UrlPath(l.image.preview!!),
                        url = UrlPath(l.image.url!!),
                    ),
                )
            } else {
                null
            }
        },
        // A support history without a known rating maps to None
        rating = supportHistory?.let { history ->
            when (history.rating) {
                // When supportHistory is absent, rating is null rather than None; None is produced
                // only when a history exists with a value other than -1, 0 or 1.
                1 -> ChatRoomMessageContent.SupportRating.Positive
                0 -> ChatRoomMessageContent.SupportRating.Neutral
                -1 -> ChatRoomMessageContent.SupportRating.Negative
                else -> ChatRoomMessageContent.SupportRating.None
            }
        },
    )
}
