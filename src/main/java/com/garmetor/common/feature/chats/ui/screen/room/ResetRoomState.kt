/*
 * Returns a copy of the state with roomMenuExpanded set to false, ignoring the Unit action.
 */
package com.garmetor.common.feature.chats.ui.screen.room

internal suspend fun resetRoomState(
    state: ViewState,
    action: Unit,
) = state.copy(
    roomMenuExpanded = false,
)
