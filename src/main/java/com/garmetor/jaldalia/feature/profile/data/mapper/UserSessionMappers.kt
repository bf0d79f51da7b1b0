/*
 * Converts the server's session list into domain sessions: one main session plus the rest. Both
 * session kinds go through the same steps. The platform text becomes an enum, a missing country
 * becomes an empty string, and "yyyy-MM-dd HH:mm:ss" text becomes an Instant read at a fixed
 * offset. The main session model carries no id, so it receives a constant id.
 */
package com.garmetor.jaldalia.feature.profile.data.mapper

import com.garmetor.jaldalia.feature.profile.data.entity.UserMainSessionModel
import com.garmetor.jaldalia.feature.profile.data.entity.UserSessionModel
import com.garmetor.jaldalia.feature.profile.data.entity.UserSessionsResponse
import com.garmetor.common.feature.profile.domain.entity.Platform
import com.garmetor.common.feature.profile.domain.entity.UserSession
import com.garmetor.common.feature.profile.domain.entity.UserSessions
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The id given to the main session, whose model has no id of its own.
 */
private const val MAIN_SESSION_ID = 0
/**
 * This offset is applied to every parsed time, so a reading of 12:00:00 becomes 10:00:00 UTC.
 */
private const val DEFAULT_ZONE_OFFSET_ID = "+02:00"

internal fun UserSessionsResponse.toDomainModel(): UserSessions {
    return UserSessions(
        main = result.main.toDomainModel(),
        rest = result.sessions.map { it.toDomainModel() },
    )
}

private fun UserMainSessionModel.toDomainModel(): UserSession {
    return UserSession(
        id = UserSession.Id(MAIN_SESSION_ID),
        device = device,
        ip = ip,
        platform = extractPlatform(platform),
        country = country.orEmpty(),
        city = city,
        lastActivityAt = extractLastActivityAt(dateActive),
    )
}

private fun UserSessionModel.toDomainModel(): UserSession {
    return UserSession(
        id = UserSession.Id(id),
        device = device,
        ip = ip,
        platform = extractPlatform(platform),
        country = country.orEmpty(),
        city = city,
        lastActivityAt = extractLastActivityAt(dateActive),
    )
}

// Returns null when the date is missing or not in the expected format
private fun extractLastActivityAt(date: String?): Instant? {
    // Text with a "T" separator, fractional seconds or a zone suffix fails the pattern, and
    // runCatching turns the exception into null.
    return runCatching {
        LocalDateTime
            .parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            .atOffset(ZoneOffset.of(DEFAULT_ZONE_OFFSET_ID))
            .toInstant()
    }.getOrNull()
}

/**
 * Matching is exact and case-sensitive, so "Android", an unlisted name or null all give
 * Platform.Unknown.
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
