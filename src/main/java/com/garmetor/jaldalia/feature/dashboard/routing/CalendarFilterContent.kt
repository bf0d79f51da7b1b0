/*
 * A singleton composable lambda that renders CalendarFilterScreen with no arguments, so it keeps
 * no per-instance state.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.Composable
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.filter.CalendarFilterScreen

private object CalendarFilterContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CalendarFilterScreen()
    }
}
