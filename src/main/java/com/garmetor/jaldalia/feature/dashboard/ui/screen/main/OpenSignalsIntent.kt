/*
 * Top-level alias for ViewIntents.openSignals, as a reference, not a call.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

internal val openSignalsIntent = ViewIntents::openSignals
