/*
 * Records the chosen tab as the selected one and leaves the rest of the state unchanged.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

object SwitchTabReducer {
    suspend operator fun invoke(
        state: ViewState,
        tab: ViewState.Tab
    ): ViewState {
        return state.copy(
            selectedTab = tab
        )
    }
}
