/*
 * Records the chosen calendar events tab as the current one, leaving the calendar block and all
 * other fields as they were.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import com.garmetor.jaldalia.feature.dashboard.ui.entity.CalendarEventsTab

private class SelectCalendarTabReducer : Reducer<ViewState, CalendarEventsTab> {
    override suspend fun invoke(state: ViewState, tab: CalendarEventsTab): ViewState {
        return state.copy(currentCalendarEventsTab = tab)
    }
}
