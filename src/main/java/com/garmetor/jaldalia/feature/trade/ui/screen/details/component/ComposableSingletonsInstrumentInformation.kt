/*
 * Builds two fixed-sample composable lambdas for the instrument details screen. One passes a
 * hard-coded InstrumentDetails value and a week sort period to the InstrumentDetails composable.
 * The other passes a UTC weekly session map to MarketSchedule. Both wrap their content in a
 * top-aligned, start-aligned Column painted with the theme's background surface colour. The two
 * share no state and read none, so each call renders the same data and only the theme colours can
 * differ.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentDetails
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentSentiment
import com.garmetor.jaldalia.feature.trade.domain.entity.SortPeriod
import com.garmetor.uikit.theme.AppTheme

import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZoneOffset

internal object ComposableSingletonsInstrumentInformation {
    // Sample instrument shown in the details section
    val instrumentDetailsContent: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, modifier = Modifier.background(color = AppTheme.colors.surfaceBackground), horizontalAlignment = Alignment.Start) {
            // The outer call is the composable, and the inner one builds the domain entity passed
            // to it by position, so the argument order must match that entity's constructor. The
            // sentiment pair is built to sum to 100: 59.41 and 100 - 59.41 = 40.59.
            // BigDecimal.ONE.movePointRight(3) gives 1000.
            InstrumentDetails(
                InstrumentDetails(
                    Symbol("USDEUR"),
                    SymbolOriginal("USDEUR"),
                    "USD",
                    "BGN",
                    BigDecimal.valueOf(12.45),
                    BigDecimal.valueOf(13.133),
                    BigDecimal.valueOf(112.1442),
                    BigDecimal.valueOf(10.15),
                    BigDecimal.valueOf(11.12),
                    BigDecimal.valueOf(2.3),
                    InstrumentSentiment(
                        BigDecimal.valueOf(59.41),
                        BigDecimal.valueOf(100L) - BigDecimal.valueOf(59.41),
                    ),
                    emptyMap(),
                    BigDecimal.valueOf(88.45),
                    BigDecimal.valueOf(1245.45),
                    false,
                    "",
                    "",
                    InstrumentDetails.SwapMode.Point,
                    BigDecimal.valueOf(11.12),
                    BigDecimal.valueOf(11.12),
                    DayOfWeek.MONDAY,
                    Money("123.31", Currency.USD),
                    BigDecimal.valueOf(11.12),
                    BigDecimal.valueOf(11.12),
                    BigDecimal.valueOf(11.12),
                    BigDecimal.valueOf(11.12),
                    BigDecimal.valueOf(11.12),
                    InstrumentDetails.MarginMode.Forex,
                    InstrumentDetails.Category.CfdEpa,
                    InstrumentIcon.Pair(UrlPath(""), UrlPath(""), null),
                    BigDecimal.ONE,
                    BigDecimal.ONE.movePointRight(3),
                    null,
                ),
                SortPeriod.Week,
            )
        }
    }

    // Sample weekly trading sessions
    val marketScheduleContent: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, modifier = Modifier.background(color = AppTheme.colors.surfaceBackground), horizontalAlignment = Alignment.Start) {
            // Sessions are closed LocalTime ranges in UTC. A full day runs from midnight to
            // LocalTime.MAX (23:59:59.999999999) because LocalTime cannot express 24:00. Wednesday
            // is split into 00:00–03:00 and 04:00–12:00, leaving a one-hour gap, and the weekend
            // days map to empty lists rather than being left out. mapOf keeps insertion order, so
            // entries iterate from Tuesday through Monday.
            MarketSchedule(
                ZoneOffset.UTC,
                mapOf(
                    DayOfWeek.TUESDAY to listOf(
                        LocalTime.of(0, 0)..LocalTime.MAX,
                    ),
                    DayOfWeek.WEDNESDAY to listOf(
                        LocalTime.of(0, 0)..LocalTime.of(3, 0),
                        LocalTime.of(4, 0)..LocalTime.of(12, 0),
                    ),
                    DayOfWeek.THURSDAY to listOf(
                        LocalTime.of(0, 0)..LocalTime.MAX,
                    ),
                    DayOfWeek.FRIDAY to listOf(
                        LocalTime.of(0, 0)..LocalTime.MAX,
                    ),
                    DayOfWeek.SATURDAY to emptyList<ClosedRange<LocalTime>>(),
                    DayOfWeek.SUNDAY to emptyList<ClosedRange<LocalTime>>(),
                    DayOfWeek.MONDAY to listOf(
                        LocalTime.of(0, 0)..LocalTime.MAX,
                    ),
                ),
            )
        }
    }
}
