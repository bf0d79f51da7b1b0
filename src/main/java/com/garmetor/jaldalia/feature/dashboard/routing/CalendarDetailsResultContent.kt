/*
 * Adapts a DashboardResult into a composable lambda that opens CalendarDetailsScreen for the
 * carried uuid.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Composable
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendardetails.CalendarDetailsScreen
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardResult

private class CalendarDetailsResultContent(private val result: DashboardResult) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The cast throws ClassCastException unless the result is DashboardResult.CalendarDetails.
        CalendarDetailsScreen((result as DashboardResult.CalendarDetails).uuid)
    }
}
