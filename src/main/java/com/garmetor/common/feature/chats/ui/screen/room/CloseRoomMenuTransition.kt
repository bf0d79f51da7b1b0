/*
 * Returns the view state copied with roomMenuExpanded set to false; the Unit argument is ignored.
 */
package com.garmetor.common.feature.chats.ui.screen.room

/** Hides the room menu */
@Suppress("UnusedPrivateProperty", "UnusedParameter")
private suspend fun CloseRoomMenuTransition(state: ViewState, args: Unit): ViewState {
    return state.copy(
        roomMenuExpanded = false
    )
}
