/*
 * Reducer that returns a copy of the state whose copying config has its takeProfit replaced by the
 * given limit, all else unchanged.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit

internal class ChangeTakeProfitLimit : suspend (ViewState, CopyLimit) -> ViewState {

    override suspend fun invoke(state: ViewState, limit: CopyLimit): ViewState {
        return state.copy(
            copyingConfig = state.copyingConfig.copy(takeProfit = limit)
        )
    }
}
