/*
 * Previews CalendarEventCard with one hand-built sample event, from a private ColumnScope
 * extension marked for the Compose preview tooling.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarEvent
import java.util.Date

@Preview
@Composable
private fun ColumnScope.CalendarEventPreview() {
    // The deprecated Date constructor counts years from 1900 and months from 0, and day 0 rolls
    // back one day, so only the 12:39 time of day is meaningful.
    val event = CalendarEvent(
        imageUrl = "",
        eventName = "Индекс доверия в деловых кругах от NZIER (1 кв.)",
        flag = "RU",
        datetime = Date(0, 0, 0, 12, 39),
        priority = 2,
        timeToEvent = "через 24:38",
        currentValue = "2.415M",
        previousValue = "-2.286M",
        lastValue = null,
        parsedPercentages = null,
        getTrendIcon = null,
    )

    // The second argument is an empty lambda, so interaction in the preview does nothing.
    CalendarEventCard(event, {})
}
