package com.garmetor.common.feature.chats.ui.screen.main

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.chats.domain.entity.ChatRoom
import com.garmetor.common.feature.chats.ui.screen.main.entity.RoomTab
import com.garmetor.core.ui.content.ContentLoadState

/**
 * rooms holds every room; chatRooms and channelRooms are its parts by tab.
 */
@Immutable
data class ViewState(
    val loadState: ContentLoadState = ContentLoadState.Loading,
    val selectedTab: RoomTab = RoomTab.All,
    val rooms: List<ChatRoom> = emptyList(),
    val chatRooms: List<ChatRoom> = emptyList(),
    val channelRooms: List<ChatRoom> = emptyList(),
    val chatNewMessagesCount: Int = 0,
    val channelNewMessagesCount: Int = 0,
)
