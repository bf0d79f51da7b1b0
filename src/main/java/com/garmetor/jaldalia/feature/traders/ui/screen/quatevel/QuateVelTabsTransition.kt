/*
 * Sets which tabs the state shows, dropping MyPortfolio when there is no portfolio.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.entity.QuateVelTab

class QuateVelTabsTransition {

    suspend operator fun invoke(
        state: ViewState,
        withPortfolio: Boolean,
    ): ViewState {
        // With a portfolio, every tab is shown in declaration order and the selection is kept.
        return if (withPortfolio) {
            state.copy(
                tabs = QuateVelTab.entries
            )
        } else {
            // Without one, a selection on the hidden MyPortfolio tab falls back to Overview.
            state.copy(
                tabs = QuateVelTab.entries.filterNot {
                    it == QuateVelTab.MyPortfolio
                },
                selectedTab = if (state.selectedTab == QuateVelTab.MyPortfolio)
                    QuateVelTab.Overview else state.selectedTab
            )
        }
    }
}
