/*
 * Calendar view content holding a calendar holder for each events tab, empty by default, and
 * printed as Ready(calendarEvents=...).
 */
package app.calendar2

import fx.CalendarEventsTab

data class CalendarReady(val calendarEvents: Map<out CalendarEventsTab, CalendarHolder> = emptyMap()) : ViewContent {
    override fun toString(): String = "Ready(calendarEvents=$calendarEvents)"
}
