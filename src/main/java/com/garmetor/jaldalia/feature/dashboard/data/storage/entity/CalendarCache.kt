/*
 * A cache entry that holds the loaded calendar pages for each period, together with the filter
 * they were loaded with.
 */
package com.garmetor.jaldalia.feature.dashboard.data.storage.entity

import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.core.data.storage.Cache
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarFilter
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPage
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPeriod

internal data class CalendarCache(
    override val value: Map<CalendarPeriod, CalendarPage>,
    val filter: CalendarFilter,
    val pagination: PaginationInfo?
) : Cache<Map<CalendarPeriod, CalendarPage>> {

    /**
     * The key is rebuilt on each access from the page numbers and the filter only. Page contents
     * and the pagination field never change it.
     */
    override val key: String
        get() = calendarCacheKey(
            value.mapValues { item -> item.value.pagination.currentPage },
            filter
        )
}
