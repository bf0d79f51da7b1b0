/*
 * Maps the sessions response into UserSessions, with the main session kept apart from the list of
 * other active ones. Both kinds use the same platform and timestamp parsing.
 */
package com.garmetor.common.feature.profile.data.mapper

import com.garmetor.common.feature.profile.data.entity.UserMainSessionModel
import com.garmetor.common.feature.profile.data.entity.UserSessionModel
import com.garmetor.common.feature.profile.data.entity.UserSessionsResponse
import com.garmetor.common.feature.profile.domain.entity.Platform
import com.garmetor.common.feature.profile.domain.entity.UserSession
import com.garmetor.common.feature.profile.domain.entity.UserSessions
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The main session is always given this id rather than one read from the response.
 */
private const val MAIN_SESSION_ID = 0

/**
 * Timestamps are read as local times at this fixed offset, not in the device's time zone.
 */
private const val DEFAULT_ZONE_OFFSET_ID = "+02:00"

fun UserSessionsResponse.toDomainModel(): UserSessions {
  return UserSessions(
    main = result.main.toDomainModel(),
    active = result.sessions.map(UserSessionModel::toDomainModel),
  )
}

private fun UserMainSessionModel.toDomainModel(): UserSession {
  return UserSession(
    id = UserSession.Id(value = MAIN_SESSION_ID),
    deviceName = this.device,
    ipAddress = this.ip,
    platform = extractPlatform(platform = this.platform),
    countryIsoCode = this.country.orEmpty(),
    cityName = this.city,
    lastActivityAt = extractLastActivityAt(date = this.dateActive),
  )
}

private fun UserSessionModel.toDomainModel(): UserSession {
  return UserSession(
    id = UserSession.Id(value = this.id),
    deviceName = this.device,
    ipAddress = this.ip,
    platform = extractPlatform(platform = this.platform),
    countryIsoCode = this.country.orEmpty(),
    cityName = this.city,
    lastActivityAt = extractLastActivityAt(date = this.dateActive),
  )
}

/**
 * Matching is exact and case-sensitive, so null or "Android" gives Unknown.
 */
private fun extractPlatform(platform: String?): Platform {
  return when (platform) {
    "android" -> Platform.Android
    "ios" -> Platform.IOS
    "macos" -> Platform.MacOS
    "windows" -> Platform.Windows
    else -> Platform.Unknown
  }
}

/**
 * Any text that does not match "yyyy-MM-dd HH:mm:ss" makes parsing throw, and runCatching turns
 * that into null. A time of 12:00:00 read at +02:00 becomes the instant 10:00:00 UTC on the same
 * day.
 */
private fun extractLastActivityAt(date: String): Instant? {
  return runCatching {
    val offset = ZoneOffset.of(DEFAULT_ZONE_OFFSET_ID)

    LocalDateTime
      .parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
      .atOffset(offset)
      .toInstant()
  }.getOrNull()
}
