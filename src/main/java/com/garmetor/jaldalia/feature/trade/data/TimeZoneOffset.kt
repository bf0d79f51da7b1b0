/*
 * Reads the system default zone's current UTC offset in seconds, so UTC+3 gives 10800.
 */
package com.garmetor.jaldalia.feature.trade.data

import java.time.ZonedDateTime

internal fun getCurrentTimeZoneOffset(): Int {
    return ZonedDateTime.now().offset.totalSeconds
}
