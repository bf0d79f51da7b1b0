/*
 * Reducer that flips the stop-loss limit's isEnabled flag and keeps its other fields; the Unit
 * argument carries no data and is ignored.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

internal class ToggleStopLossLimit : suspend (ViewState, Unit) -> ViewState {

    override suspend fun invoke(state: ViewState, action: Unit): ViewState {
        return state.copy(
            copyingConfig = state.copyingConfig.copy(
                stopLoss = state.copyingConfig.stopLoss.copy(isEnabled = state.copyingConfig.stopLoss.isEnabled.not())
            )
        )
    }
}
