/*
 * Flips the take-profit isEnabled flag but keeps the rest of its CopyLimit, so two toggles restore
 * the original state; the Unit argument is ignored.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

class ToggleTakeProfitTransition : suspend (ViewState, Unit) -> ViewState {
    override suspend fun invoke(state: ViewState, data: Unit): ViewState {
        return state.copy(
            copyingConfig = state.copyingConfig.copy(
                takeProfit = state.copyingConfig.takeProfit.copy(
                    isEnabled = !state.copyingConfig.takeProfit.isEnabled
                )
            )
        )
    }
}
