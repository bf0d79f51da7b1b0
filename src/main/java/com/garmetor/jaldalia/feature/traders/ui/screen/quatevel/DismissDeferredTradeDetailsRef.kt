package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

/** Reference to the intent that dismisses deferred trade details. */
internal val dismissDeferredTradeDetailsRef = ViewIntents::dismissDeferredTradeDetails
