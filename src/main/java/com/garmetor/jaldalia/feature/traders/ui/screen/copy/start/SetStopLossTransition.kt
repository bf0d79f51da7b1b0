/*
 * Replaces the stop-loss CopyLimit in the copying config with the given one and returns a new
 * ViewState, leaving other fields unchanged.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit

class SetStopLossTransition : suspend (ViewState, CopyLimit) -> ViewState {
    override suspend fun invoke(state: ViewState, data: CopyLimit): ViewState {
        return state.copy(
            copyingConfig = state.copyingConfig.copy(
                stopLoss = data
            )
        )
    }
}
