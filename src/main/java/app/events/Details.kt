/*
 * Calendar action carrying the uuid of a single event.
 */
package app.events

data class Details(val uuid: String) : CalendarEventsAction
