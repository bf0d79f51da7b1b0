/*
 * Returns a copy of the state with expandedMenuMessageId cleared; the Unit action is ignored.
 */
package com.garmetor.common.feature.chats.ui.screen.room

internal suspend fun clearMessageState(
    state: ViewState,
    action: Unit,
) = state.copy(
    expandedMenuMessageId = null,
)
