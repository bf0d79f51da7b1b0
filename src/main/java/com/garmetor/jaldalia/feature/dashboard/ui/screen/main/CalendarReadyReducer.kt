/*
 * Replaces the calendar block with a Ready block built from its defaults, whatever tab is passed.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import com.garmetor.jaldalia.feature.dashboard.ui.entity.CalendarEventsTab

private class CalendarReadyReducer : Reducer<ViewState, CalendarEventsTab?> {
    override suspend fun invoke(state: ViewState, tab: CalendarEventsTab?): ViewState {
        // Data held by the previous calendar block is dropped here.
        return state.copy(calendarBlock = CalendarBlock.Ready())
    }
}
