/*
 * A search result; Room carries a room id and its ChatRoomOpenType, marked immutable for Compose.
 */
package com.garmetor.common.feature.chats.ui.screen.search

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType

@Immutable
sealed interface RoomSearchResult {

    @Immutable
    data class Room(
        val id: Long,
        val roomOpenType: ChatRoomOpenType,
    ) : RoomSearchResult
}
