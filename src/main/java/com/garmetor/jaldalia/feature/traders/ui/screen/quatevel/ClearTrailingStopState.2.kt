package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

// Drops the trailing stop editing state.
internal val ClearTrailingStopState: suspend (ViewState, Unit) -> ViewState = { state, _ ->
    state.copy(trailingStopSheet = null, trailingStopInput = null)
}
