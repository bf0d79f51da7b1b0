/*
 * Immutable model of one chat list entry: identity, display data, unread count and flags, plus a
 * last-message preview that is text, an image marker or a support-rating marker.
 */
package com.garmetor.common.feature.chats.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.entity.UrlPath
import java.time.Instant

/**
 * Marked Immutable so Compose can treat equal instances as unchanged.
 */
@Immutable
data class ChatRoom(
    val id: RoomId,
    val tab: Tab,
    val type: Type,
    val title: String,
    val avatarUrl: UrlPath?,
    val avatarName: String?,
    val lastMessage: LastMessage,
    val lastMessageAt: Instant?,
    val newMessagesCount: Int,
    val notificationsEnabled: Boolean,
    val verified: Boolean,
    val pinned: Boolean,
) {

    enum class Type {
        PersonalMessages,
        PublicChat,
        PrivateChat,
        Channel,
        SystemChannel,
        Favorite,
        Support,
        Challenge,
    }

    enum class Tab {
        Chat,
        Channel
    }

    /**
     * Sealed, so an exhaustive when over it must handle Text, Image and SupportRating.
     */
    @Immutable
    sealed interface LastMessage {
        @Immutable
        data class Text(val text: String) : LastMessage

        @Immutable
        data object Image : LastMessage

        @Immutable
        data object SupportRating : LastMessage
    }
}
