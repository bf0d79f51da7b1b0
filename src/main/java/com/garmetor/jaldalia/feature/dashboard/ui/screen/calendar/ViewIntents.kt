/*
 * Declares the calendar screen's user intents. Each is created once when the object is
 * constructed, through the inherited intent helper, with a string name equal to its property name.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar

import androidx.compose.runtime.Stable

import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarEvent
import com.garmetor.jaldalia.feature.dashboard.ui.entity.CalendarEventsTab

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

@Stable
class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val requestNextPage: UiIntentFactory0 = intent("requestNextPage")
    val openFilter: UiIntentFactory0 = intent("openFilter")
    /**
     * UiIntentFactory1 intents carry one argument: the CalendarEvent here, and the chosen tab on
     * the next line.
     */
    val openEvent: UiIntentFactory1<CalendarEvent> = intent<CalendarEvent>("openEvent")
    val selectCalendarEventsTab: UiIntentFactory1<CalendarEventsTab> = intent<CalendarEventsTab>("selectCalendarEventsTab")
}
