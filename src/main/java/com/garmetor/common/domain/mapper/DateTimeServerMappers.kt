/*
 * Reads server LocalDateTime values at a fixed +02:00 offset and converts them to the device's
 * default zone.
 */
package com.garmetor.common.domain.mapper

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

private val serverZoneOffset = ZoneOffset.ofHours(2)

fun LocalDateTime.asServerZoned(): ZonedDateTime = atZone(serverZoneOffset)

fun LocalDateTime.serverValueToLocalZoned(): ZonedDateTime {
    // Keeps the instant but changes the zone, e.g. 10:00 at +02:00 becomes 09:00 at +01:00.
    return asServerZoned().withZoneSameInstant(ZoneId.systemDefault())
}
