/*
 * Returns the view state with the given statistic tab selected.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab

internal suspend fun selectStatisticTabTransition(
    state: ViewState,
    tab: StatisticTab,
): ViewState {
    // Picking the tab that is already selected returns the same state instance rather than an
    // equal copy, so callers can detect "no change" by identity.
    return if (state.selectedStatisticTab != tab) {
        state.copy(
            selectedStatisticTab = tab
        )
    } else {
        state
    }
}
