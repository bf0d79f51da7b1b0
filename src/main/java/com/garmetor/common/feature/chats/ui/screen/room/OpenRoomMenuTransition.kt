/*
 * Returns the view state copied with roomMenuExpanded set to true; the Unit argument is ignored.
 */
package com.garmetor.common.feature.chats.ui.screen.room

/** Shows the room menu */
@Suppress("UnusedPrivateProperty", "UnusedParameter")
private suspend fun OpenRoomMenuTransition(state: ViewState, args: Unit): ViewState {
    return state.copy(
        roomMenuExpanded = true
    )
}
