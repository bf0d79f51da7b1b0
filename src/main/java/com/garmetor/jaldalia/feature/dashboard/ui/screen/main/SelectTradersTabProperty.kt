/*
 * Holds an unbound reference to ViewIntents.selectTradersTab, so the caller passes the ViewIntents
 * receiver as the first argument.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

internal val selectTradersTabProperty = ViewIntents::selectTradersTab
