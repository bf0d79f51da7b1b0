/*
 * Keeps a file-private reference to the openCalendarEvents function of ViewIntents.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

private val openCalendarEventsReference = ViewIntents::openCalendarEvents
