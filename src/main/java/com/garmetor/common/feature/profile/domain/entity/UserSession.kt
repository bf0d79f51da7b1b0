/*
 * Immutable record of one user session: device, IP address, platform, country, and optional city
 * and last activity time.
 */
package com.garmetor.common.feature.profile.domain.entity

import androidx.compose.runtime.Immutable

import java.time.Instant

import kotlin.jvm.JvmInline

@Immutable
data class UserSession(
    val id: Id,
    val deviceName: String,
    val ipAddress: String,
    val platform: Platform,
    val countryIsoCode: String,
    val cityName: String?,
    val lastActivityAt: Instant?,
) {
    /**
     * Identifier wrapping Any; equality and hashing follow the wrapped value.
     */
    @Immutable
    @JvmInline
    value class Id(val value: Any)
}
