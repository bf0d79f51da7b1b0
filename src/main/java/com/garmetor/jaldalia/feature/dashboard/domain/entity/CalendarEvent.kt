/*
 * Describes one calendar event, with its actual, forecast and previous figures kept as strings,
 * plus optional past occurrences and chart points; actual stays null until reported.
 */
package com.garmetor.jaldalia.feature.dashboard.domain.entity

import androidx.compose.runtime.Immutable
import java.util.Date

@Immutable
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
) {
    /**
     * A past occurrence of the event; unlike the event itself, its actual value is never null.
     */
    @Immutable
    data class LastEvent(
        val time: Date,
        val actual: String,
        val forecast: String,
        val previous: String,
    )

    /**
     * Holds the same three figures as floats instead of strings.
     */
    @Immutable
    data class ChartItem(
        val time: Date,
        val actual: Float,
        val forecast: Float,
        val previous: Float,
    )
}
