/*
 * Replaces the take-profit CopyLimit in the copying config with the given one and returns a new
 * ViewState, leaving other fields unchanged.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit

class SetTakeProfitTransition : suspend (ViewState, CopyLimit) -> ViewState {
    override suspend fun invoke(state: ViewState, data: CopyLimit): ViewState {
        return state.copy(
            copyingConfig = state.copyingConfig.copy(
                takeProfit = data
            )
        )
    }
}
