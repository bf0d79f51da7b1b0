/*
 * Caps on how many items dashboard blocks keep; TRADERS_ITEMS_LIMIT trims each traders category
 * list in TradersReadyTransition.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

internal const val INSTRUMENTS_ITEMS_LIMIT = 5

internal const val SIGNALS_ITEMS_LIMIT = 5

internal const val CALENDAR_EVENTS_ITEMS_LIMIT = 4

internal const val TRADERS_ITEMS_LIMIT = 5

internal const val HINTS_ITEMS_LIMIT = 5

private val NEW_YEAR_CONTEST_BANNER_LINK = "new_year"
