/*
 * Adapts a CalendarsResult into a composable lambda that shows CalendarDetailsScreen for the uuid
 * that result carries.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Composable
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.CalendarsResult
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendardetails.CalendarDetailsScreen

private class CalendarDetailsCalendarsResultContent(private val calendarsResult: CalendarsResult) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The cast throws ClassCastException unless the result is CalendarsResult.Details.
        CalendarDetailsScreen((calendarsResult as CalendarsResult.Details).uuid)
    }
}
