/*
 * Top-level alias for ViewIntents.retryTradersTab, as a reference, not a call.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

internal val retryTradersTabIntent = ViewIntents::retryTradersTab
