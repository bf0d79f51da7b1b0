/*
 * Returns a copy of the state with fullscreenImageUrl cleared; the Unit action is ignored.
 */
package com.garmetor.common.feature.chats.ui.screen.room

internal suspend fun resetImageState(
    state: ViewState,
    action: Unit,
) = state.copy(
    fullscreenImageUrl = null,
)
