/*
 * Top-level alias for ViewIntents.openInstruments, as a reference, not a call.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

internal val openInstrumentsIntent = ViewIntents::openInstruments
