/*
 * Top-level alias for ViewIntents.openCalendarEvent, as a reference, not a call.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

internal val openCalendarEventIntent = ViewIntents::openCalendarEvent
