/*
 * Returns a copy of the view state whose history is replaced by the given one, with every other
 * field kept.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.jaldalia.feature.traders.domain.entity.History

internal suspend fun historyTransition(
    state: ViewState,
    history: History,
): ViewState = state.copy(
    history = history
)
