/*
 * Top-level alias for ViewIntents.openTraders, as a reference, not a call.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

internal val openTradersIntent = ViewIntents::openTraders
