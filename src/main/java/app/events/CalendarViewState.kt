/*
 * Holds the calendar screen's state: the selected tab, event lists per tab, a screen error, and
 * the next-page loading flag with its error message, which the footer reads.
 */
package app.events

import calendar.CalendarEventsTab
import app.menu.UiMessage
import resource2.UiText

data class CalendarViewState(
    val currentCalendarEventsTab: CalendarEventsTab,
    val calendarEvents: Map<CalendarEventsTab, List<EventListItem.EventItem>>,
    val error: UiMessage?,
    val nextPageLoading: Boolean,
    val nextPageLoadingErrorMessage: UiText?,
    val filterChanged: Boolean
) {

    /**
     * Prints under the label ViewState rather than the class name, listing every field.
     */
    override fun toString(): String {
        return "ViewState(currentCalendarEventsTab=$currentCalendarEventsTab, calendarEvents=$calendarEvents" +
            ", error=$error, nextPageLoading=$nextPageLoading" +
            ", nextPageLoadingErrorMessage=$nextPageLoadingErrorMessage, filterChanged=$filterChanged)"
    }
}
