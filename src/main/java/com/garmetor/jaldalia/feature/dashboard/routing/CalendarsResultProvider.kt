/*
 * A singleton composable function object that renders CalendarScreen and returns the
 * CalendarsResult it produces, so callers can branch on that value.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Composable
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.CalendarScreen
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.CalendarsResult

private object CalendarsResultProvider : @Composable () -> CalendarsResult {
    @Composable
    override fun invoke(): CalendarsResult {
        return CalendarScreen()
    }
}
