/*
 * Flips the trailing-stop checkbox flag and ignores the Unit argument. When trailingStopState is
 * null it stays null, so the toggle has no effect.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

object ToggleTrailingStopReducer {
    suspend operator fun invoke(
        state: ViewState,
        unit: Unit
    ): ViewState {
        return state.copy(
            trailingStopState = state.trailingStopState?.copy(
                isChecked = !state.trailingStopState.isChecked
            )
        )
    }
}
