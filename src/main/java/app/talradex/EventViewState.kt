/*
 * Wraps one calendar event as view state, printed under the name ViewState.
 */
package app.talradex

import app.dashboard.model.CalendarEvent

internal data class EventViewState(
    val event: CalendarEvent,
) {

    override fun toString(): String = "ViewState(event=$event)"
}
