/*
 * Converts loaded calendar pages keyed by period into a ready calendar block keyed by tab, keeping
 * only the first CALENDAR_EVENTS_ITEMS_LIMIT events of each page.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPage
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPeriod
import com.garmetor.jaldalia.feature.dashboard.ui.mapper.toCalendarEventsTab

internal class CalendarPagesReducer : Reducer<ViewState, Map<CalendarPeriod, CalendarPage>> {
    override suspend fun invoke(
        state: ViewState,
        pages: Map<CalendarPeriod, CalendarPage>,
    ): ViewState {
        // If two periods map to the same tab, mapKeys keeps the later entry; take keeps shorter
        // lists whole, so with a limit of 3 five events become the first three.
        return state.copy(calendarBlock = CalendarBlock.Ready(
            pages
                .mapKeys { it.key.toCalendarEventsTab() }
                .mapValues { it.value.list.take(CALENDAR_EVENTS_ITEMS_LIMIT) })
        )
    }
}
