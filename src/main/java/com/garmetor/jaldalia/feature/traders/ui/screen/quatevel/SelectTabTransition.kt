/*
 * Returns the view state with the given tab selected.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.entity.QuateVelTab

internal suspend fun selectTabTransition(
    state: ViewState,
    tab: QuateVelTab,
): ViewState {
    // Reselecting the current tab hands back the same state instance, and only a different tab
    // produces a copy.
    return if (state.selectedTab != tab) {
        state.copy(
            selectedTab = tab
        )
    } else {
        state
    }
}
