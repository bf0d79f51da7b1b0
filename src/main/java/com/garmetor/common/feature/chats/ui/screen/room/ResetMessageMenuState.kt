/*
 * Returns a copy of the state with answerMessage cleared; the Unit action is ignored.
 */
package com.garmetor.common.feature.chats.ui.screen.room

internal suspend fun resetMessageMenuState(
    state: ViewState,
    action: Unit,
) = state.copy(
    answerMessage = null,
)
