/*
 * Holds one page of calendar events together with its pagination data; both keys must be present
 * for decoding to succeed.
 */
package com.garmetor.jaldalia.feature.widget.data.economiccalendar.entity

import com.garmetor.common.data.entity.PaginationResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetCalendarResponse(
	val calendar: List<CalendarEventResponse>,
	val pagination: PaginationResponse
)
