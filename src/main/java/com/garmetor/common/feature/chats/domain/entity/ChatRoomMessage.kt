/*
 * Holds one chat message as immutable data: its id, send time, text, extra content, and the
 * author's id, name, role and optional avatar.
 */
package com.garmetor.common.feature.chats.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import java.time.Instant

@Immutable
data class ChatRoomMessage(
    val id: MessageId,
    val sentAt: Instant,
    val message: String,
    val content: ChatRoomMessageContent,
    val userId: UserId,
    val role: RoomRole,
    val username: String,
    val avatarUrl: UrlPath?,
    val avatarName: String?,
    val sender: Sender,
) {

    /**
     * Which kind of party sent the message.
     */
    enum class Sender {
        User, Me, System, Support;
    }
}
