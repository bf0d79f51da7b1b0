/*
 * Draws one calendar event as a tappable row: a left column with the event's time and a country
 * icon, and a right column with the event name, a priority icon and three equal columns for the
 * actual, forecast and previous values. CalendarEventCard reads everything it shows from the given
 * CalendarEvent, keeps no state and reports taps through onClick. Blank values fall back to
 * VALUES_SEPARATOR in a dimmer color.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarEvent
import com.garmetor.jaldalia.feature.dashboard.ui.mapper.mapCountryIcon
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme

import java.text.SimpleDateFormat

/**
 * Placeholder drawn in contentQuaternary wherever a value is blank, so each value column still has
 * a second line under its label.
 */
const val VALUES_SEPARATOR = "—"

/**
 * Formats hours on a 24-hour clock plus minutes in the device's default time zone, so Date(0)
 * shows 00:00 only where that zone is UTC; every card shares this one instance.
 */
private val timeFormat = SimpleDateFormat("HH:mm")

@Composable
fun CalendarEventCard(
    event: CalendarEvent,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, and clickable comes before padding, so the touch area and
    // ripple also cover the 16 by 12 dp padding; swapping them would shrink the tappable area to
    // the content.
    Row(
        modifier = modifier
            .clickable(
                onClick = onClick,
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Top alignment overrides the row's CenterVertically for this column only, keeping time
        // and icon at the top when the right column is taller.
        Column(
            modifier = Modifier.align(Alignment.Top),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = timeFormat.format(event.time),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentPrimary,
            )
            // The 36 dp box minus 8 dp padding on each side leaves 20 dp for the country icon on
            // its rounded surfaceLayer2 background; the null description marks it as decorative.
            Image(
                modifier = Modifier.size(36.dp)
                    .surface(
                        color = AppTheme.colors.surfaceLayer2,
                        shape = RoundedCornerShape(12.dp),
                    )
                    .padding(8.dp),
                painter = painterResource(mapCountryIcon(event.countryCode)),
                contentDescription = null,
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row {
                // weight(1f) gives the name all the width the priority icon leaves, pushing that
                // icon to the row's end.
                Text(
                    modifier = Modifier.weight(1f),
                    text = event.event,
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.contentPrimary,
                )
                Image(
                    painter = painterResource(calendarEventPriorityResource(event.priority)),
                    contentDescription = null,
                )
            }
            // Each of the three value columns has weight 1f, so they split the width into equal
            // thirds whatever their text length.
            Row {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.talraDex_value_actual),
                        style = AppTheme.typography.caption1,
                        color = AppTheme.colors.contentSecondary,
                    )
                    // actual may be null, so null, empty and whitespace-only values all show the
                    // separator; a present value is inserted into the talraDex_actualForecastIn
                    // string and drawn in the accent color, unlike forecast and previous.
                    if (!event.actual.isNullOrBlank()) {
                        Text(
                            text = stringResource(R.string.talraDex_actualForecastIn, event.actual),
                            style = AppTheme.typography.caption1,
                            color = AppTheme.colors.contentAccent,
                        )
                    } else {
                        Text(
                            text = VALUES_SEPARATOR,
                            style = AppTheme.typography.caption1,
                            color = AppTheme.colors.contentQuaternary,
                        )
                    }
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.talraDex_value_forecast),
                        style = AppTheme.typography.caption1,
                        color = AppTheme.colors.contentSecondary,
                    )
                    // forecast is non-null, so only an empty or whitespace-only string falls back
                    // to the separator.
                    if (event.forecast.isNotBlank()) {
                        Text(
                            text = event.forecast,
                            style = AppTheme.typography.caption1,
                            color = AppTheme.colors.contentPrimary,
                        )
                    } else {
                        Text(
                            text = VALUES_SEPARATOR,
                            style = AppTheme.typography.caption1,
                            color = AppTheme.colors.contentQuaternary,
                        )
                    }
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.talraDex_value_previous),
                        style = AppTheme.typography.caption1,
                        color = AppTheme.colors.contentSecondary,
                    )
                    // Same rule as forecast: previous is shown unchanged unless blank.
                    if (event.previous.isNotBlank()) {
                        Text(
                            text = event.previous,
                            style = AppTheme.typography.caption1,
                            color = AppTheme.colors.contentPrimary,
                        )
                    } else {
                        Text(
                            text = VALUES_SEPARATOR,
                            style = AppTheme.typography.caption1,
                            color = AppTheme.colors.contentQuaternary,
                        )
                    }
                }
            }
        }
    }
}

/** Sample events for the preview below: one with an actual value, one still to come. */
private val TalraDexEvents = listOf(
    CalendarEvent(
        "1", "NZIER business confidence (Q1)", "NZ", java.util.Date(0), 2, "2.415M", "2.1M", "-2.286M",
        null, null, null,
    ),
    CalendarEvent("2", "Retail sales (m/m)", "US", java.util.Date(0), 3, null, "0.4%", "0.2%", null, null, null),
)

/**
 * Both samples use Date(0), so their time depends on the preview's time zone; the second sample's
 * null actual shows the separator.
 */
@ThemePreviews
@Composable
private fun CalendarEventCardPreview() {
    PreviewColumn {
        TalraDexEvents.forEach { event ->
            CalendarEventCard(
                event = event,
                onClick = {},
            )
        }
    }
}
