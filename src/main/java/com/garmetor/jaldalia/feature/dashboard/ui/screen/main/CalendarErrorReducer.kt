/*
 * Turns a calendar loading failure into an error calendar block, leaving every other state field
 * unchanged.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import com.garmetor.core.ui.mapper.title

internal class CalendarErrorReducer : Reducer<ViewState, Throwable> {
    override suspend fun invoke(state: ViewState, e: Throwable): ViewState {
        // The title comes from the title mapper, and the message may be null.
        return state.copy(calendarBlock = CalendarBlock.Error(e.title(), e.message))
    }
}
