/*
 * Handles a signals tab selection by replacing only currentSignalsTab; the signals block stays as
 * it was.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import com.garmetor.jaldalia.feature.dashboard.ui.entity.SignalsTab

internal class SignalsTabTransition : suspend (ViewState, SignalsTab) -> ViewState {
    override suspend fun invoke(
        state: ViewState,
        tab: SignalsTab
    ): ViewState {
        return state.copy(currentSignalsTab = tab)
    }
}
