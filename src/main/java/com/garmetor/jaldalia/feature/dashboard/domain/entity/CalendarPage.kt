/*
 * One page of calendar events, plus the PaginationInfo that says where this page sits.
 */
package com.garmetor.jaldalia.feature.dashboard.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.pagination.PaginationInfo

@Immutable
data class CalendarPage(
    val pagination: PaginationInfo,
    val list: List<CalendarEvent>,
)
