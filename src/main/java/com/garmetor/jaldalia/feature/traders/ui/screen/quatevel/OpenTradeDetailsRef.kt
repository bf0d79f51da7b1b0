package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

/** Reference to the intent that opens trade details. */
internal val openTradeDetailsRef = ViewIntents::openTradeDetails
