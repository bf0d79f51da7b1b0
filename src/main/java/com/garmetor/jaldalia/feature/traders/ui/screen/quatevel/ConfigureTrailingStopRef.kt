package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

/** Reference to the intent that configures a trailing stop. */
internal val configureTrailingStopRef = ViewIntents::configureTrailingStop
