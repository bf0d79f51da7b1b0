package com.garmetor.common.feature.chats.ui.screen.room

import com.garmetor.common.feature.chats.ui.screen.room.entity.RoomAction

/** Hides the room menu and shows the user info when [action] is [RoomAction.OpenUserInfo] */
@Suppress("UnusedPrivateProperty")
private suspend fun RoomMenuActionTransition(state: ViewState, action: RoomAction): ViewState {
    // Every action closes the menu; any other action also hides shown user info.
    return state.copy(
        roomMenuExpanded = false,
        chatUserBottomSheetVisible = action == RoomAction.OpenUserInfo
    )
}
