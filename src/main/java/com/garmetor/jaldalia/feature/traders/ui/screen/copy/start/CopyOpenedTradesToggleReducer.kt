/*
 * Flips copyOpenedTrades in a copy of the view state; the Unit argument carries no data.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

internal data object CopyOpenedTradesToggleReducer {

    suspend operator fun invoke(state: ViewState, unit: Unit) = state.copy(
        copyingConfig = state.copyingConfig.copy(
            copyOpenedTrades = !state.copyingConfig.copyOpenedTrades,
        ),
    )
}
