/*
 * Builds the string key for calendar cache entries.
 */
@file:JvmName("CalendarCacheKt")

package com.garmetor.jaldalia.feature.dashboard.data.storage.entity

import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarFilter
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPeriod

/**
 * Sorting by period makes the key independent of map order. Periods P1 at page 2 and P2 at page 1
 * give "P1:2, P2:1-" followed by filter.toString().
 */
internal fun calendarCacheKey(pagesData: Map<CalendarPeriod, Int>, filter: CalendarFilter): String = listOf(
    pagesData
        .entries
        .sortedBy { it.key } // Sort by period key
        .joinToString { (key: CalendarPeriod, value: Int) ->
            "$key:$value"
        },
    filter.toString()
).joinToString("-")
