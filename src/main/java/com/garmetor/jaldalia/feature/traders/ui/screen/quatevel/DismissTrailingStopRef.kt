package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

/** Reference to the intent that dismisses the trailing-stop configuration. */
internal val dismissTrailingStopRef = ViewIntents::dismissTrailingStop
