/*
 * One calendar event: country, time, priority, figures as strings, plus optional past events and
 * chart points.
 */
package app.dashboard.model

import java.util.Date

data class CalendarEvent(
	val localUuid: String,
	val event: String,
	val countryCode: String,
	val time: Date,
	val priority: Int,
	val actual: String?,
	val forecast: String,
	val previous: String,
	val description: String?,
	val lastEvents: List<LastEvent>?,
	val chartItems: List<ChartItem>?,
)
