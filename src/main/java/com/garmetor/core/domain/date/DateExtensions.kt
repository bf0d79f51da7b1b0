/*
 * Reads the current server wall-clock time at a fixed offset, and converts between LocalDate and
 * epoch milliseconds using the device's default zone rather than the server offset.
 */
package com.garmetor.core.domain.date

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * The offset is resolved once, when this property is initialized, so a later daylight-saving
 * switch is not reflected.
 */
val SERVER_ZONE: ZoneOffset = ZoneId.of("Europe/Kaliningrad")
    .rules
    .getOffset(Instant.now())

fun serverTime(serverOffset: ZoneOffset = SERVER_ZONE): LocalDateTime {
    return LocalDateTime.now(serverOffset)
}

@JvmName("serverTimeOf")
fun ZoneOffset.serverTime(): LocalDateTime = serverTime(serverOffset = this)

fun LocalDate.toEpochMillis(): Long {
    return atStartOfDay(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()
}

fun Long.toLocalDate(): LocalDate {
    return Instant.ofEpochMilli(this)
        .atZone(ZoneId.systemDefault())
        .toLocalDate()
}
