/*
 * Top-level alias for ViewIntents.openInstrument, as a reference, not a call.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

internal val openInstrumentIntent = ViewIntents::openInstrument
