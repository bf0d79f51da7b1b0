package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

/** Clears the deferred [ViewState.deferredTradeOrder]. */
internal fun clearDeferredTradeOrder(state: ViewState, @Suppress("unused") discardOrder: Unit): ViewState = state
    .copy(deferredTradeOrder = null)
