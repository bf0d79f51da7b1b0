/*
 * Builds an instrument's detail screen content from two rounded cards: a summary card with bid/ask
 * and period statistics, and a weekly trading-session schedule. InstrumentInformation draws both
 * cards only when details are present and hands the session map and zone offset to the schedule.
 * The schedule reads the current server date-time, orders the days so today comes first, then the
 * rest of the week, then the days already past. It marks a day as open only when it is today and
 * the current time falls inside one of its ranges. The SortPeriod short labels are filled into the
 * change and volatility row titles.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garmetor.core.domain.formatter.format
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.domain.formatter.formatWithLocale
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.format
import com.garmetor.core.ui.formatter.serverDateTimeAsState
import com.garmetor.core.ui.formatter.serverTimeZone
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentDetails
import com.garmetor.jaldalia.feature.trade.domain.entity.SortPeriod
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.theme.AppTheme

import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.TextStyle

import java.math.BigDecimal
import java.util.Locale

import kotlin.ranges.ClosedRange

/**
 * Emits an empty column when details is null. The offset only reaches the schedule, which uses it
 * to derive server time.
 */
@Composable
fun InstrumentInformation(
    offset: ZoneOffset,
    details: InstrumentDetails?,
    period: SortPeriod?,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        if (details != null) {
            InstrumentDetails(details, period)
            MarketSchedule(offset, details.marketSessions)
        }
    }
}

/**
 * Orders days by three keys: today first (true sorts before false when descending), then days
 * after today, then all days by ordinal. With today Wednesday the result is Wed, Thu, Fri, Sat,
 * Sun, Mon, Tue.
 */
private fun dayOfWeekComparator(today: DayOfWeek) = compareByDescending<Map.Entry<DayOfWeek, *>> {
    it.key == today
}.thenByDescending {
    it.key.ordinal - today.ordinal > 0
}.thenBy {
    it.key.ordinal
}

@Composable
fun MarketSchedule(
    offset: ZoneOffset,
    map: Map<DayOfWeek, List<ClosedRange<LocalTime>>>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Current server date-time for the given offset. It drives both the sort key (its day of
        // week) and each row's open check (its time of day).
        val dateTime = serverDateTimeAsState(offset)

        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.tradingSessions),
            style = AppTheme.typography.subhead1,
            color = AppTheme.colors.contentPrimary
        )

        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.tradingSessions_subtitle_serverTime, serverTimeZone()),
            style = AppTheme.typography.caption1,
            color = AppTheme.colors.contentSecondary
        )

        // Keyed on the map and the day rather than the full date-time, so the list is re-sorted
        // only when the day changes, not on every time update.
        val sessions = remember(map, dateTime.dayOfWeek) {
            map.entries.sortedWith(dayOfWeekComparator(dateTime.dayOfWeek))
        }

        sessions.forEachIndexed { index, entry ->
            val isActive = remember(entry.key, entry.value, dateTime) {
                dateTime.dayOfWeek == entry.key && entry.value.any { it.contains(dateTime.toLocalTime()) }
            }
            MarketScheduleEntry(
                week = entry.key,
                isOpen = isActive,
                isToday = dateTime.dayOfWeek == entry.key,
                list = entry.value
            )

            // The sorted list has one item per map entry, so comparing with map.size draws
            // dividers only between rows and not after the last one.
            if (index != map.size - 1) {
                HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
            }
        }
    }
}

/**
 * Draws one weekday row: the localized full day name, with a "today" caption when it applies, on
 * the left. The session times and status captions sit on the right.
 */
@Composable
private fun MarketScheduleEntry(
    week: DayOfWeek,
    isOpen: Boolean,
    isToday: Boolean,
    list: List<ClosedRange<LocalTime>>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)
        ) {
            Text(
                text = week.getDisplayName(TextStyle.FULL, Locale.getDefault()),
                style = AppTheme.typography.body2,
                color = when {
                    isOpen -> AppTheme.colors.contentAccent
                    list.isNotEmpty() -> AppTheme.colors.contentSecondary
                    else -> AppTheme.colors.contentTertiary
                }
            )

            if (isToday) {
                Text(
                    text = stringResource(R.string.today),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentSecondary
                )
            }
        }

        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)
        ) {
            if (list.isNotEmpty()) {
                list.forEach {
                    Text(
                        text = if (it.start != it.endInclusive.plusSeconds(1)) {
                            stringResource(
                                R.string.dashSeparated,
                                it.start.format(),
                                it.endInclusive.format()
                            )
                        } else {
                            stringResource(R.string.open_24_hours)
                        },
                        style = AppTheme.typography.body1,
                        color = if (isOpen) AppTheme.colors.contentAccent else AppTheme.colors.contentSecondary
                    )
                }

                // Today has sessions but the current time is outside all of them, so a negative
                // "no trading" caption is added under the times.
                if (isToday && !isOpen) {
                    Text(
                        text = stringResource(R.string.noTrading),
                        style = AppTheme.typography.caption1,
                        color = AppTheme.colors.contentNegative
                    )
                }
            } else {
                // A day with no ranges shows "no trading" as its main text. If that day is today,
                // a "market closed" caption follows.
                Text(
                    text = stringResource(R.string.noTrading),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.contentTertiary
                )

                if (isToday && !isOpen) {
                    Text(
                        text = stringResource(R.string.marketClosed),
                        style = AppTheme.typography.caption1,
                        color = AppTheme.colors.contentNegative
                    )
                }
            }

            // Shown below the times whenever the current server time is inside one of today's
            // ranges.
            if (isOpen) {
                Text(
                    text = stringResource(R.string.marketOpen),
                    style = AppTheme.typography.caption1,
                    color = AppTheme.colors.contentAccent
                )
            }
        }
    }
}

@Preview
@Composable
private fun MarketSchedulePreview() {
    AppTheme(darkTheme = isSystemInDarkTheme()) {

    }
}

/**
 * Summary card: bid on the left under the sale label, ask on the right under the purchase label,
 * then change, optional sentiment, volatility and spread rows separated by dividers.
 */
@Composable
private fun InstrumentDetails(
    details: InstrumentDetails,
    period: SortPeriod?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.generalSummary),
            style = AppTheme.typography.subhead1,
            color = AppTheme.colors.contentPrimary
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)
            ) {
                Text(
                    text = stringResource(R.string.sale),
                    style = AppTheme.typography.body2,
                    color = AppTheme.colors.contentNegative
                )

                Text(
                    text = details.bid.format(),
                    style = AppTheme.typography.headline5,
                    color = AppTheme.colors.contentPrimary
                )
            }

            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)
            ) {
                Text(
                    text = stringResource(R.string.purchase),
                    style = AppTheme.typography.body2,
                    color = AppTheme.colors.contentPositive
                )

                Text(
                    text = details.ask.format(),
                    style = AppTheme.typography.headline5,
                    color = AppTheme.colors.contentPrimary
                )
            }
        }

        HorizontalDivider(modifier = Modifier.padding(start = 16.dp))

        // When no period is given, the change and volatility templates receive an empty string in
        // place of the period label.
        val periodText = period?.toText()

        InstrumentDetailsEntry(
            title = stringResource(R.string.change_template, periodText ?: ""),
            value = remember(details.changingPoints, details.changingPercent) {
                "${details.changingPoints.formatWithLocale(true)} \u2219 ${details.changingPercent.formatPercent()}"
            },
            color = if (details.changingPoints >= BigDecimal.ZERO) AppTheme.colors.contentPositive else AppTheme.colors.contentNegative,
        )

        // The sentiment row and its leading divider appear only when sentiment is present.
        details.sentiment?.let { sentiment ->
            val tendency = remember(sentiment) {
                (if (sentiment.buyTrend > sentiment.sellTrend) {
                    sentiment.buyTrend
                } else {
                    sentiment.sellTrend
                }).formatPercent()
            }

            HorizontalDivider(modifier = Modifier.padding(start = 16.dp))

            InstrumentDetailsEntry(
                title = stringResource(R.string.sentiment),
                value = tendency,
                color = when {
                    sentiment.sellTrend > sentiment.buyTrend -> AppTheme.colors.contentNegative
                    sentiment.sellTrend < sentiment.buyTrend -> AppTheme.colors.contentPositive
                    else -> AppTheme.colors.contentWarning
                },
            )
        }

        HorizontalDivider(modifier = Modifier.padding(start = 16.dp))

        InstrumentDetailsEntry(
            title = stringResource(R.string.volatility_template, periodText ?: ""),
            value = details.volatility.formatPercent(),
        )

        HorizontalDivider(modifier = Modifier.padding(start = 16.dp))

        InstrumentDetailsEntry(
            title = stringResource(R.string.spread),
            value = details.spread.toInt().toString(),
        )
    }
}

/**
 * Shared two-column row: the title always uses the secondary colour, and only the value's colour
 * can be changed by callers.
 */
@Composable
private fun InstrumentDetailsEntry(
    title: String,
    value: String,
    color: Color = AppTheme.colors.contentSecondary
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = AppTheme.typography.body1,
            color = AppTheme.colors.contentSecondary
        )

        Text(
            text = value,
            style = AppTheme.typography.body1,
            color = color
        )
    }
}

@Preview
@Composable
private fun InstrumentDetailsPreview() {
    AppTheme(darkTheme = isSystemInDarkTheme()) {

    }
}

/**
 * Short labels filled into the change and volatility titles. For example, Quarter turns the change
 * title into one containing "3M".
 */
private fun SortPeriod.toText() = when (this) {
    SortPeriod.Today -> "1D"
    SortPeriod.Week -> "7D"
    SortPeriod.Month -> "1M"
    SortPeriod.Quarter -> "3M"
    SortPeriod.HalfYear -> "6M"
    SortPeriod.Year -> "1Y"
}
