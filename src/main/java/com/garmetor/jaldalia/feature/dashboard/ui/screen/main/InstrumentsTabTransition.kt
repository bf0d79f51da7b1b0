/*
 * Handles an instruments tab selection by copying the state with only currentInstrumentsTab
 * replaced; any tab value is accepted.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import com.garmetor.jaldalia.feature.dashboard.ui.entity.InstrumentsTab

internal class InstrumentsTabTransition :
    suspend (ViewState, InstrumentsTab) -> ViewState {
    override suspend fun invoke(
        state: ViewState,
        tab: InstrumentsTab
    ): ViewState {
        return state.copy(
            currentInstrumentsTab = tab
        )
    }
}
