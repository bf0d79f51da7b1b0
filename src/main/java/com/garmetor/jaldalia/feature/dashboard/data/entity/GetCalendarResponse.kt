/*
 * Serializable calendar reply that pairs a list of CalendarResponse items with PaginationResponse
 * paging data.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

import com.garmetor.common.data.entity.PaginationResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetCalendarResponse(
    val calendar: List<CalendarResponse>,
    val pagination: PaginationResponse,
)
