/*
 * Keeps a file-private reference to the retryCalendarEventsTab function of ViewIntents.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

private val retryCalendarEventsTabReference = ViewIntents::retryCalendarEventsTab
