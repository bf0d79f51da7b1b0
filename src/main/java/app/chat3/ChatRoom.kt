/*
 * Holds one row of a chat list: the room's identity and avatar, its last message and optional
 * time, unread count and flag states.
 */
package app.chat3

import cache.model.RoomId
import cache.model.UrlPath
import java.time.Instant

data class ChatRoom(
    val id: RoomId,
    val tab: ChatKind,
    val type: ChatCategory,
    val title: String,
    val avatarUrl: UrlPath?,
    val avatarName: String?,
    val lastMessage: MessageBody,
    val lastMessageAt: Instant?,
    val newMessagesCount: Int,
    val notificationsEnabled: Boolean,
    val verified: Boolean,
    val pinned: Boolean,
)
