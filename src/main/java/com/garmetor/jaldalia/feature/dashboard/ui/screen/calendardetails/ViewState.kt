/*
 * Holds the details screen state: one calendar event, which by default has empty fields and the
 * current time.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.calendardetails

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarEvent
import java.util.Date

@Immutable
data class ViewState(
    val event: CalendarEvent = CalendarEvent("", "", "", Date(), 0, null, "", "", null, null, null),
)
