package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

/** Clears the deferred [ViewState.visiblePendingTradeDetailsId]. */
internal fun clearDeferredTradeOrder(state: ViewState, @Suppress("unused") discardOrder: Unit): ViewState = state
    .copy(visiblePendingTradeDetailsId = null)
