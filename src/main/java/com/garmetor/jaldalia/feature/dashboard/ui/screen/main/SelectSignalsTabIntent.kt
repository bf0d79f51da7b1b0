/*
 * Top-level alias for ViewIntents.selectSignalsTab, as a reference, not a call.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

internal val selectSignalsTabIntent = ViewIntents::selectSignalsTab
