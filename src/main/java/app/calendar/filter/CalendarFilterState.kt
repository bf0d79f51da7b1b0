/*
 * Holds the calendar filter screen's state: an optional loaded filter form next to the active
 * filter.
 */
package app.calendar.filter

import app.dashboard.model.CalendarFilter
import app.dashboard.model.CurrentPrizeCompanion

data class CalendarFilterState constructor(
    val calendarFilterForm: CurrentPrizeCompanion?,
    val calendarFilter: CalendarFilter,
) {

    /**
     * Labels the output "State" instead of the class name.
     */
    override fun toString(): String =
        "State(calendarFilterForm=$calendarFilterForm, calendarFilter=$calendarFilter)"
}
