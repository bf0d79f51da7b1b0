/*
 * Models the dashboard calendar section as one of two immutable states: an error with optional
 * title and message, or loaded events grouped by tab.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarEvent
import com.garmetor.jaldalia.feature.dashboard.ui.entity.CalendarEventsTab
import ru.evlarex.resources.TextRef

@Immutable
sealed interface CalendarBlock {

    @Immutable
    data class Error(
        val title: TextRef?,
        val message: String?,
    ) : CalendarBlock

    /**
     * Defaults to an empty map, so a ready block may hold no tabs or events.
     */
    @Immutable
    data class Ready(
        val calendarEvents: Map<CalendarEventsTab, List<CalendarEvent>> = emptyMap(),
    ) : CalendarBlock
}
