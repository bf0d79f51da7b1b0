/*
 * Provides the app's date and time formatters, composables that refresh the current time every
 * minute, and helpers that move a wall-clock value between the server offset and the device zone
 * before formatting it. Each formatter property builds a new DateTimeFormatter on every read,
 * using the default locale at that moment. The composable formatWithTimeZone overloads take the
 * zone from LocalTimeZone.current when none is passed, then delegate to the plain overloads. Those
 * overloads switch on TimeZone: Server and Local carry a serverOffset, and Undefined formats
 * without any zone.
 */
package com.garmetor.core.ui.formatter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.garmetor.core.domain.date.serverTime
import com.garmetor.core.domain.entity.TimeZone
import com.garmetor.core.ui.compose.LocalTimeZone
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.minutes

/**
 * A getter, not a stored value, so a change of the default locale shows up on the next read.
 */
val UI_TIME_FORMATTER_HOURS_MINUTES: DateTimeFormatter
    get() = DateTimeFormatter.ofPattern("HH:mm").withLocale(Locale.getDefault())

fun LocalTime.format(): String = UI_TIME_FORMATTER_HOURS_MINUTES.format(this)

@Composable
fun localTimeAsState(): LocalTime {
    // remember keeps one state object across recompositions, and reading its value below makes the
    // caller recompose when the loop writes it.
    val time = remember {
        mutableStateOf(LocalTime.now())
    }

    // Keyed on Unit, so the loop starts once when the caller enters composition and is cancelled
    // when it leaves. Ticks count one minute from that start, not from clock-minute boundaries.
    LaunchedEffect(Unit) {
        while (isActive) {
            delay(1.minutes)
            time.value = LocalTime.now()
        }
    }

    return time.value
}

@Composable
fun localDateAsState(): LocalDate {
    // Same one-minute refresh as localTimeAsState, so a new day can appear up to a minute late.
    val date = remember {
        mutableStateOf(LocalDate.now())
    }

    LaunchedEffect(Unit) {
        while (isActive) {
            delay(1.minutes)
            date.value = LocalDate.now()
        }
    }

    return date.value
}

val UI_TIME_FORMATTER_HOURS_MINUTES_SECONDS: DateTimeFormatter
    get() = DateTimeFormatter.ofPattern("HH:mm:ss").withLocale(Locale.getDefault())

fun Duration.format(): String {
    // toHoursPart keeps only the hours within a day, so 26h05m gives 2 and 5 and prints "02:05".
    val hour = this.toHoursPart()
    val minute = this.toMinutesPart()

    return String.format("%02d:%02d", hour, minute)
}

val UI_DATE_FORMATTER_DAY_MONTH: DateTimeFormatter
    get() = DateTimeFormatter.ofPattern("dd.MM").withLocale(Locale.getDefault())

val UI_DATE_FORMATTER_MONTH_YEAR: DateTimeFormatter
    get() = DateTimeFormatter.ofPattern("MM.yyyy").withLocale(Locale.getDefault())

val UI_DATE_FORMATTER_DAY_MONTH_YEAR: DateTimeFormatter
    get() = DateTimeFormatter.ofPattern("dd.MM.yyyy").withLocale(Locale.getDefault())

val UI_DATE_FORMATTER_DAY_MONTH_SHORT_YEAR: DateTimeFormatter
    get() = DateTimeFormatter.ofPattern("dd.MM.yy").withLocale(Locale.getDefault())

val UI_DATE_FORMATTER_DAY_MONTH_SHORT_YEAR_TIME: DateTimeFormatter
    get() = DateTimeFormatter.ofPattern("dd.MM.yy, HH:mm").withLocale(Locale.getDefault())

/**
 * ZZZZ needs an offset, so formatting a bare LocalDateTime with this throws unless a zone is
 * supplied.
 */
val UI_DATE_FORMATTER_DAY_MONTH_SHORT_YEAR_TIME_BRACED_ZONE: DateTimeFormatter
    get() = DateTimeFormatter.ofPattern("dd.MM.yy, HH:mm (ZZZZ)").withLocale(Locale.getDefault())

val UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME: DateTimeFormatter
    get() = DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm").withLocale(Locale.getDefault())

/**
 * "O" prints the short localized offset of the device zone at this instant, e.g. "GMT+3", so it
 * follows daylight-saving changes.
 */
@Composable
fun localTimeZone(): String = OffsetTime.now(ZoneId.systemDefault())
    .format(DateTimeFormatter.ofPattern("O"))

@Composable
fun serverTimeZone(): String {
    val timeZone = LocalTimeZone.current

    // Local and Server both carry the server offset; Undefined gives null, which ends as an empty
    // string.
    val offset = when(timeZone) {
        is TimeZone.Local -> timeZone.serverOffset
        is TimeZone.Server -> timeZone.serverOffset
        is TimeZone.Undefined -> null
    }

    // LocalTime.now() only fills the time fields; the output depends on the offset alone, e.g.
    // +03:00 gives "GMT+3".
    return if (offset != null) OffsetTime.of(LocalTime.now(), offset)
        .format(DateTimeFormatter.ofPattern("O"))
    else ""
}

@Composable
fun serverDateTimeAsState(offset: ZoneOffset): LocalDateTime {
    // Keyed on the offset, so a later offset resets the state and restarts the loop below.
    val dateTime = remember(offset) {
        mutableStateOf(serverTime(offset))
    }

    // Keyed on the offset like the state above, so a new offset cancels the old loop.
    LaunchedEffect(offset) {
        while (isActive) {
            delay(1.minutes)
            dateTime.value = serverTime(offset)
        }
    }

    return dateTime.value
}

/**
 * Both functions compile to a static method taking a ZoneOffset, so the JVM name avoids a
 * signature clash.
 */
@Composable
@JvmName("serverDateTimeAsStateOf")
fun ZoneOffset.serverDateTimeAsState(): LocalDateTime = serverDateTimeAsState(offset = this)

@Composable
fun LocalDateTime.formatWithTimeZone(
    formatter: DateTimeFormatter,
    zone: TimeZone? = null,
    basedOnLocal: Boolean = false,
    appendZone: Boolean = true
): String {
    // An explicit zone wins; null falls back to the composition's TimeZone.
    val timeZone = zone ?: LocalTimeZone.current

    return formatWithTimeZone(formatter, timeZone, basedOnLocal, appendZone)
}

fun LocalDateTime.formatWithTimeZone(
    formatter: DateTimeFormatter,
    timeZone: TimeZone,
    basedOnLocal: Boolean = false,
    appendZone: Boolean = true
): String {
    // basedOnLocal reads the receiver as device wall time; otherwise it is read as wall time at
    // the server offset. With 12:00, server +03:00 and device +01:00, Server here gives "14:00
    // (GMT+3)" when appendZone is set. Undefined never appends a zone.
    return if (basedOnLocal) {
        when (timeZone) {
            is TimeZone.Server -> ZonedDateTime.of(this, ZoneId.systemDefault())
                .withZoneSameInstant(timeZone.serverOffset)
                .format(if (appendZone) formatter.withZone else formatter)

            is TimeZone.Local -> ZonedDateTime.of(this, ZoneId.systemDefault())
                .format(if (appendZone) formatter.withZone else formatter)

            is TimeZone.Undefined -> this.format(formatter)
        }
    } else {
        // Server only attaches its offset; Local converts, so 12:00 at +03:00 becomes "10:00
        // (GMT+1)" on a +01:00 device.
        when (timeZone) {
            is TimeZone.Server -> ZonedDateTime.of(this, timeZone.serverOffset)
                .format(if (appendZone) formatter.withZone else formatter)

            is TimeZone.Local -> ZonedDateTime.of(this, timeZone.serverOffset)
                .withZoneSameInstant(ZoneId.systemDefault())
                .format(if (appendZone) formatter.withZone else formatter)

            is TimeZone.Undefined -> this.format(formatter)
        }
    }
}

@Composable
fun LocalTime.formatWithTimeZone(
    formatter: DateTimeFormatter,
    zone: TimeZone? = null,
): String {
    val timeZone = zone ?: LocalTimeZone.current

    return formatWithTimeZone(formatter, timeZone)
}

fun LocalTime.formatWithTimeZone(
    formatter: DateTimeFormatter,
    timeZone: TimeZone
): String {
    // Unlike the LocalDateTime version, the offset is always appended here except for Undefined.
    return when (timeZone) {
        is TimeZone.Server -> {
            this.atOffset(timeZone.serverOffset)
                .format(formatter.withZone)
        }

        is TimeZone.Local -> {
            // The device offset is taken for the current instant, not for any date, so 09:00 at
            // +03:00 becomes "07:00 (GMT+1)" on a +01:00 device.
            this.atOffset(timeZone.serverOffset)
                .withOffsetSameInstant(ZoneId.systemDefault().rules.getOffset(Instant.now()))
                .format(formatter.withZone)
        }

        is TimeZone.Undefined -> this.format(formatter)
    }
}

val UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_SHORT: DateTimeFormatter
    get() = DateTimeFormatter.ofPattern("MMM d, yyyy").withLocale(Locale.getDefault())

/**
 * LLLL is the standalone full month name, which some locales spell differently from MMMM.
 */
val UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME_SHORT: DateTimeFormatter
    get() = DateTimeFormatter.ofPattern("LLLL d, yyyy, HH:mm").withLocale(Locale.getDefault())

val UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME: DateTimeFormatter
    get() = DateTimeFormatter.ofPattern("dd MMMM yyyy, HH:mm").withLocale(Locale.getDefault())

val UI_DATE_TIME_FORMATTER_DAY_MONTH_TIME: DateTimeFormatter
    get() = DateTimeFormatter.ofPattern("dd MMMM, HH:mm").withLocale(Locale.getDefault())

val UI_DATE_TIME_FORMATTER_DAY_MONTH: DateTimeFormatter
    get() = DateTimeFormatter.ofPattern("d MMMM").withLocale(Locale.getDefault())

val UI_DATE_TIME_FORMATTER_DAY_MONTH_SHORT: DateTimeFormatter
    get() = DateTimeFormatter.ofPattern("d MMM").withLocale(Locale.getDefault())

val UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR: DateTimeFormatter
    get() = DateTimeFormatter.ofPattern("d MMMM yyyy").withLocale(Locale.getDefault())

val UI_DATE_TIME_FORMATTER_MONTH_YEAR: DateTimeFormatter
    get() = DateTimeFormatter.ofPattern("LLLL yyyy").withLocale(Locale.getDefault())

// Formats once per receiver and formatter; returns null if the formatter cannot handle the value
@Composable
fun LocalDateTime.formattedStringOrNull(formatter: DateTimeFormatter): String? {
    // Keyed on the receiver and formatter, so a change of either formats the string again.
    return remember(this, formatter) {
        // runCatching turns any thrown error into null, e.g. a pattern with ZZZZ applied to this
        // zoneless value.
        runCatching { this.format(formatter) }.getOrNull()
    }
}

// Appends the zone offset in braces, e.g. " (GMT+3)"
private val DateTimeFormatter.withZone: DateTimeFormatter
    get() = DateTimeFormatterBuilder()
        .append(this)
        .append(DateTimeFormatter.ofPattern(" (O)"))
        .toFormatter()
