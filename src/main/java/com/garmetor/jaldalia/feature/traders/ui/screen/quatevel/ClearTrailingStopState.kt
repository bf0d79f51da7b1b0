package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

/** Clears the trailing-stop trade and input. */
internal fun clearTrailingStopState(
    state: ViewState,
    @Suppress("unused") discardClosedTrailingStop: Unit,
): ViewState = state.copy(trailingStopTrade = null, trailingStopInput = null)

// Drops the trailing stop editing state.
internal val ClearTrailingStopState: suspend (ViewState, Unit) -> ViewState = { state, _ ->
    state.copy(trailingStopSheet = null, trailingStopTrade = null, trailingStopInput = null)
}
