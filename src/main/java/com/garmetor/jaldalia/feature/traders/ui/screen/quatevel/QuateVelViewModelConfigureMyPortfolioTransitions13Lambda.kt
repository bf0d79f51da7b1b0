/*
 * Returns a copy of the state with quickLimitSet and quickLimitSetForm both set to null together,
 * leaving every other field as it was.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

// Clears the quick limit set state
internal class QuateVelViewModelConfigureMyPortfolioTransitions13Lambda {
    suspend operator fun invoke(state: ViewState, localOnly: Unit): ViewState {
        return state.copy(
            quickLimitSet = null,
            quickLimitSetForm = null,
        )
    }
}
