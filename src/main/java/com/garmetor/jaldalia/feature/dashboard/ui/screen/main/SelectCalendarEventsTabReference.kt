/*
 * Keeps a file-private reference to the selectCalendarEventsTab function of ViewIntents.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

private val selectCalendarEventsTabReference = ViewIntents::selectCalendarEventsTab
