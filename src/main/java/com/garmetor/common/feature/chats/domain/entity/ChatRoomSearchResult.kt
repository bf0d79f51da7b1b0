/*
 * Holds search hits sorted into three typed lists, along with the query that produced them. The
 * sealed Room hierarchy gives every hit the same identity and display fields, and the channel and
 * group kinds each add one count.
 */
package com.garmetor.common.feature.chats.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.entity.UrlPath

/**
 * Marked immutable so Compose may treat instances as stable, which relies on the lists not
 * changing after construction.
 */
@Immutable
data class ChatRoomSearchResult(
    val channels: List<Room.Channel>,
    val groups: List<Room.Group>,
    val personalChats: List<Room.PersonalChat>,
    val query: String,
) {
    /**
     * True when any of the three lists has an entry; query is ignored, so a non-empty query with
     * no hits still yields false.
     */
    fun isNotEmpty(): Boolean {
        return channels.isNotEmpty() ||
            groups.isNotEmpty() ||
            personalChats.isNotEmpty()
    }

    /**
     * Sealed, so a when over Room can be exhaustive across its three kinds.
     */
    @Immutable
    sealed interface Room {
        val id: RoomId
        val title: String
        val description: String
        val avatarUrl: UrlPath?
        val avatarName: String?

        @Immutable
        data class Channel(
            override val id: RoomId,
            override val title: String,
            override val description: String,
            override val avatarUrl: UrlPath?,
            override val avatarName: String?,
            val subscriberCount: Int,
        ) : Room

        @Immutable
        data class Group(
            override val id: RoomId,
            override val title: String,
            override val description: String,
            override val avatarUrl: UrlPath?,
            override val avatarName: String?,
            val participantCount: Int,
        ) : Room

        /**
         * Unlike the other two kinds, carries no count.
         */
        @Immutable
        data class PersonalChat(
            override val id: RoomId,
            override val title: String,
            override val description: String,
            override val avatarUrl: UrlPath?,
            override val avatarName: String?,
        ) : Room
    }
}
