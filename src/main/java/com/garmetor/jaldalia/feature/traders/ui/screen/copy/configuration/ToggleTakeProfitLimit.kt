/*
 * Reducer that inverts takeProfit.isEnabled and copies everything else unchanged, so two calls
 * restore the original flag; the Unit action is ignored.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

internal class ToggleTakeProfitLimit : suspend (ViewState, Unit) -> ViewState {

    override suspend fun invoke(state: ViewState, action: Unit): ViewState {
        return state.copy(
            copyingConfig = state.copyingConfig.copy(
                takeProfit = state.copyingConfig.takeProfit.copy(
                    isEnabled = state.copyingConfig.takeProfit.isEnabled.not()
                )
            )
        )
    }
}
