/*
 * Immutable state of the calendar screen: events grouped by tab, the selected tab, and error,
 * next-page loading and filter-changed flags.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarEvent
import com.garmetor.jaldalia.feature.dashboard.ui.entity.CalendarEventsTab
import ru.evlarex.resources.TextRef

/**
 * The default map gives every CalendarEventsTab entry an empty list, so each tab has a list before
 * anything is loaded.
 */
@Immutable
data class ViewState(
    val currentCalendarEventsTab: CalendarEventsTab,
    val calendarEvents: Map<CalendarEventsTab, List<CalendarEvent>> = CalendarEventsTab.entries.associateWith { emptyList() },
    val error: UiMessage? = null,
    val nextPageLoading: Boolean = false,
    val nextPageLoadingErrorMessage: TextRef? = null,
    val filterChanged: Boolean = false,
)
