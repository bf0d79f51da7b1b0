/*
 * Top-level alias for ViewIntents.selectInstrumentsTab, as a reference, not a call.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

internal val selectInstrumentsTabIntent = ViewIntents::selectInstrumentsTab
