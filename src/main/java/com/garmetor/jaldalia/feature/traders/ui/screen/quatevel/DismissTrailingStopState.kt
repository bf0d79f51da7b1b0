package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

/** Closes the trailing-stop configuration. */
internal fun dismissTrailingStopState(
    state: ViewState,
    @Suppress("unused") discardDismissal: Unit,
): ViewState = state.copy(trailingStopTrade = null, trailingStopInput = null)
