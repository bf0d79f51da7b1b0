/*
 * Keeps a file-private reference to the openCalendarEvent function of ViewIntents.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

private val openCalendarEventReference = ViewIntents::openCalendarEvent
