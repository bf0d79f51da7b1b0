/*
 * Flips the stop-loss isEnabled flag but keeps the rest of its CopyLimit, so two toggles restore
 * the original state; the Unit argument is ignored.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

class ToggleStopLossTransition : suspend (ViewState, Unit) -> ViewState {
    override suspend fun invoke(state: ViewState, data: Unit): ViewState {
        return state.copy(
            copyingConfig = state.copyingConfig.copy(
                stopLoss = state.copyingConfig.stopLoss.copy(
                    isEnabled = !state.copyingConfig.stopLoss.isEnabled
                )
            )
        )
    }
}
