/*
 * Formats a count of seconds as a zero-padded HH:MM:SS timer string; for example, 3725 gives
 * 01:02:05.
 */
package com.garmetor.core.domain.formatter

import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun formatTimer(
    durationSeconds: Long
): String {
    val duration = durationSeconds.toDuration(DurationUnit.SECONDS)

    // Hours do not wrap at 24, so 90000 seconds gives 25:00:00.
    val hours = duration.inWholeHours
    val minutes = duration.inWholeMinutes % 60
    val seconds = duration.inWholeSeconds % 60
    val nanoseconds = duration.inWholeNanoseconds % 1_000_000_000

    return "${hours.toString().padStart(2, '0')}:${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
}

@JvmName("formatTimerOf")
fun Long.formatTimer(): String = formatTimer(this)
