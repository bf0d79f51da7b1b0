/*
 * Immutable record of one chat room message: id, send time, text, structured content, sender
 * identity, role and optional avatar details.
 */
package app.chat3

import app.core.Url
import cache.model.UserId
import java.time.Instant

data class ChatRoomMessage(
    val id: MessageId,
    val sentAt: Instant,
    val message: String,
    val content: ChatRoomMessageContent,
    val userId: UserId,
    val role: MessageRole,
    val username: String,
    val avatarUrl: Url?,
    val avatarName: String?,
    val sender: MessageSender,
)
