/*
 * Sends screen events to the flow engine: back navigation calls navigateBack, and screen results
 * are passed to accept.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.calendardetails

import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.navigateBack
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

class CalendarDetailsEventHandler(private val engine: FlowEngine) {

    suspend fun handle(event: ScreenEvent) {
        // Events of any other type match no branch and are dropped.
        when (event) {
            is NavigateBack -> engine.navigateBack()
            is ScreenResult -> engine.accept(event)
        }
    }
}
