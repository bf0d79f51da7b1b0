/*
 * Models a time zone as a server offset, a local offset, or Undefined. Every variant is marked
 * Immutable for Compose.
 */
package com.garmetor.core.domain.entity

import androidx.compose.runtime.Immutable

import java.time.ZoneOffset

/**
 * sealed representation for TimeZone
 */
@Immutable
sealed interface TimeZone {

    @Immutable
    data class Server(val serverOffset: ZoneOffset) : TimeZone

    @Immutable
    data class Local(val serverOffset: ZoneOffset) : TimeZone

    @Immutable
    data object Undefined : TimeZone
}
