/*
 * Models the details of a chat room as a closed set of room kinds, each fixing the two flags it
 * inherits from RoomPermissions. Shared fields live on the top interface, and each variant adds
 * what it needs, such as a role, a user count or a user id. Each variant sets chatAvailable and
 * userProfileAvailable in its body, either as a constant or from its own constructor values.
 * Support, Favorite, SystemChannel and Challenge also implement VerifiedRoom.
 */
package com.garmetor.common.feature.chats.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId

/**
 * Being sealed, a when over ChatRoomDetails can list every variant with no else branch, and adding
 * a variant makes such whens fail to compile until they handle it.
 */
@Immutable
sealed interface ChatRoomDetails : RoomPermissions {
    val id: RoomId
    val title: String
    val avatarUrl: UrlPath?
    val avatarName: String?
    val joined: Boolean
    val notificationsEnabled: Boolean
    val description: String?

    @Immutable
    sealed interface Chat : ChatRoomDetails {
        // Narrows the role to RoomRole.Chat, so code matching on Chat reads role and userCount
        // without checking which of the two chat variants it holds.
        val role: RoomRole.Chat
        val userCount: Int

        // The permission flags are declared in the class body, not the constructor, so equals,
        // hashCode, toString and copy ignore them; copy still recomputes them because it calls the
        // constructor.
        @Immutable
        data class Public(
            override val id: RoomId,
            override val title: String,
            override val avatarUrl: UrlPath?,
            override val avatarName: String?,
            override val joined: Boolean,
            override val notificationsEnabled: Boolean,
            override val description: String?,
            override val role: RoomRole.Chat,
            override val userCount: Int,
        ) : Chat {
            override val chatAvailable: Boolean = true
            override val userProfileAvailable: Boolean = true
        }

        // Holds the same fields and flags as Public, so the two differ only in their type when
        // matched.
        @Immutable
        data class Private(
            override val id: RoomId,
            override val title: String,
            override val avatarUrl: UrlPath?,
            override val avatarName: String?,
            override val joined: Boolean,
            override val notificationsEnabled: Boolean,
            override val description: String?,
            override val role: RoomRole.Chat,
            override val userCount: Int,
        ) : Chat {
            override val chatAvailable: Boolean = true
            override val userProfileAvailable: Boolean = true
        }
    }

    /**
     * Channel has its own role and userCount but is not a Chat, so a branch matching Chat never
     * catches a channel.
     */
    @Immutable
    data class Channel(
        override val id: RoomId,
        override val title: String,
        override val avatarUrl: UrlPath?,
        override val avatarName: String?,
        override val joined: Boolean,
        override val notificationsEnabled: Boolean,
        override val description: String?,
        val role: RoomRole.Channel,
        val userCount: Int,
    ) : ChatRoomDetails {
        /**
         * Only the creator can write here: a role of RoomRole.Channel.Creator gives true, and any
         * other role gives false.
         */
        override val chatAvailable: Boolean = role == RoomRole.Channel.Creator
        override val userProfileAvailable: Boolean = false
    }

    @Immutable
    data class PersonalChat(
        override val id: RoomId,
        override val title: String,
        override val avatarUrl: UrlPath?,
        override val avatarName: String?,
        override val joined: Boolean,
        override val notificationsEnabled: Boolean,
        override val description: String?,
        val userId: UserId,
        val userBlocked: Boolean,
    ) : ChatRoomDetails {
        /**
         * Blocking the other user turns chat off: userBlocked true gives chatAvailable false,
         * while the profile stays reachable.
         */
        override val chatAvailable: Boolean = !userBlocked
        override val userProfileAvailable: Boolean = true
    }

    /**
     * Carries the userId of the other side, but the profile is never offered.
     */
    @Immutable
    data class Support(
        override val id: RoomId,
        override val title: String,
        override val avatarUrl: UrlPath?,
        override val avatarName: String?,
        override val joined: Boolean,
        override val notificationsEnabled: Boolean,
        override val description: String?,
        val userId: UserId,
    ) : ChatRoomDetails, VerifiedRoom {
        override val chatAvailable: Boolean = true
        override val userProfileAvailable: Boolean = false
    }

    @Immutable
    data class Favorite(
        override val id: RoomId,
        override val title: String,
        override val avatarUrl: UrlPath?,
        override val avatarName: String?,
        override val joined: Boolean,
        override val notificationsEnabled: Boolean,
        override val description: String?,
    ) : ChatRoomDetails, VerifiedRoom {
        override val chatAvailable: Boolean = true
        override val userProfileAvailable: Boolean = false
    }

    @Immutable
    data class SystemChannel(
        override val id: RoomId,
        override val title: String,
        override val avatarUrl: UrlPath?,
        override val avatarName: String?,
        override val joined: Boolean,
        override val notificationsEnabled: Boolean,
        override val description: String?,
    ) : ChatRoomDetails, VerifiedRoom {
        /**
         * Chat and profile are both off, so this room only shows what it holds.
         */
        override val chatAvailable: Boolean = false
        override val userProfileAvailable: Boolean = false
    }

    @Immutable
    data class Challenge(
        override val id: RoomId,
        override val title: String,
        override val avatarUrl: UrlPath?,
        override val avatarName: String?,
        override val joined: Boolean,
        override val notificationsEnabled: Boolean,
        override val description: String?,
    ) : ChatRoomDetails, VerifiedRoom {
        /**
         * Same flags as SystemChannel; only the type tells the two apart.
         */
        override val chatAvailable: Boolean = false
        override val userProfileAvailable: Boolean = false
    }
}
