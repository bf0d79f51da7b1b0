/*
 * Lists the calendar results: Details carrying a uuid string, or Filter with no data.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar

import androidx.compose.runtime.Immutable

sealed interface CalendarsResult {
    @Immutable
    data class Details(val uuid: String) : CalendarsResult

    @Immutable
    data object Filter : CalendarsResult
}
