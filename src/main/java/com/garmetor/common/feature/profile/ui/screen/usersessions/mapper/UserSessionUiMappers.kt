/*
 * Turns domain user sessions into UI models. The main session is labelled as online and marked as
 * main, and every other session gets a relative or absolute last-activity text. Location text
 * joins the city with a country name that comes from `Locale`. The device icon is picked by
 * platform. `formatLastActivityDate` counts the seconds between now and the last activity. Up to
 * one week it gives minutes, hours or days ago. Past a week, or when the activity is in the
 * future, it gives a calendar date with a time.
 */
package com.garmetor.common.feature.profile.ui.screen.usersessions.mapper

import androidx.annotation.DrawableRes
import com.garmetor.common.feature.profile.domain.entity.Platform
import com.garmetor.common.feature.profile.domain.entity.UserSession
import com.garmetor.common.feature.profile.ui.screen.usersessions.entity.UserSessions
import com.garmetor.core.translations.R
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resQtyRef
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef
import java.util.Locale
import com.garmetor.common.feature.profile.domain.entity.UserSessions as DomainUserSessions
import com.garmetor.common.feature.profile.ui.screen.usersessions.entity.UserSession as UiUserSession
import com.garmetor.uikit.R as UikitR

private const val SECONDS_IN_MINUTE = 60
private const val SECONDS_IN_HOUR = 60 * SECONDS_IN_MINUTE
private const val SECONDS_IN_DAY = 24 * SECONDS_IN_HOUR

/**
 * These thresholds are checked against elapsed seconds in `formatLastActivityDate`: up to 3600
 * shows minutes, up to 86400 shows hours, and up to 604800 shows days.
 */
private const val MINUTES_LIMIT_IN_SECONDS = SECONDS_IN_HOUR.toLong() // 1 hour
private const val HOURS_LIMIT_IN_SECONDS = SECONDS_IN_DAY.toLong() // 1 day
private const val DAYS_LIMIT_IN_SECONDS = 7L * SECONDS_IN_DAY // 1 week

fun DomainUserSessions.toUiModel(): UserSessions {
    return UserSessions(
        main = main.toUiModel(isCurrentSession = true),
        active = active.map { it.toUiModel(isCurrentSession = false) },
    )
}

/**
 * The main session always shows the online label. For any other session the label is null when
 * `lastActivityAt` is null.
 */
private fun UserSession.toUiModel(isCurrentSession: Boolean): UiUserSession {
    return UiUserSession(
        id = id,
        deviceName = deviceName,
        iconRes = getIconRes(platform),
        locationName = extractLocationName(session = this),
        ipAddress = ipAddress,
        lastActivityDate = if (isCurrentSession) {
            resRef(R.string.online_lowercase)
        } else {
            lastActivityAt?.let {
                formatLastActivityDate(lastActivityAt = it)
            }
        },
        isMain = isCurrentSession,
    )
}

@DrawableRes
private fun getIconRes(platform: Platform): Int {
    // The `when` has no `else` branch, so a new `Platform` value leaves this `when` non-exhaustive
    // and the build fails until a branch is added.
    return when (platform) {
        Platform.Android -> UikitR.drawable.ic_device_android_24
        Platform.IOS -> UikitR.drawable.ic_device_ios_24
        Platform.MacOS -> UikitR.drawable.ic_device_macos_24
        Platform.Windows -> UikitR.drawable.ic_device_windows_24
        Platform.Unknown -> UikitR.drawable.ic_device_unknown_24
        // In case of new Platform addition incorrect handling would be highlighted in code
    }
}

/**
 * A city of Paris with a country of France gives "Paris, France". A null city gives just the
 * country name, and a blank country name gives just the city.
 */
private fun extractLocationName(session: UserSession): String {
    val countryName = isoCodeToCountryName(isoCode = session.countryIsoCode)
    return buildString {
        if (session.cityName != null) {
            append(session.cityName)
        }
        if (session.cityName != null && countryName.isNotBlank()) {
            append(", ")
        }
        append(countryName)
    }
}

private fun isoCodeToCountryName(isoCode: String): String {
    // The `Locale` has an empty language and only a region, so `displayCountry` returns the
    // country name in the default locale's language.
    val locale = Locale("", isoCode)
    return locale.displayCountry
}

fun formatLastActivityDate(lastActivityAt: Instant): TextRef {
    // This is negative when `lastActivityAt` is in the future, so that case falls outside the
    // range and takes the absolute-date branch.
    val secondsElapsed = Instant.now().epochSecond - lastActivityAt.epochSecond
    return if (secondsElapsed in 0..DAYS_LIMIT_IN_SECONDS) {
        when {
            // Worked examples: 200000 s gives 2 days plus the local time, 7200 s gives 2 hours,
            // and 30 s gives 0 minutes, which is raised to 1. Exactly 3600 s shows 60 minutes and
            // exactly 86400 s shows 24 hours, because both comparisons are strict.
            secondsElapsed > HOURS_LIMIT_IN_SECONDS -> {
                val days =
                    (secondsElapsed.toInt() / SECONDS_IN_DAY).coerceAtLeast(minimumValue = 1)
                val time = lastActivityAt
                    .atZone(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("HH:mm"))
                val daysAgoText = resQtyRef(R.plurals.days_ago, days, days)
                val timeText = strRef(time)
                // Both parts are resolved to strings first, then substituted into the template
                TextRef.Linked(listOf(daysAgoText, timeText)) { (daysAgo, timeOfDay) ->
                    resRef(R.string.atTimeTemplate, daysAgo, timeOfDay)
                }
            }
            secondsElapsed > MINUTES_LIMIT_IN_SECONDS -> {
                val hours =
                    (secondsElapsed.toInt() / SECONDS_IN_HOUR).coerceAtLeast(minimumValue = 1)
                resQtyRef(R.plurals.hours_ago, hours, hours)
            }
            else -> {
                val minutes =
                    (secondsElapsed.toInt() / SECONDS_IN_MINUTE).coerceAtLeast(minimumValue = 1)
                resQtyRef(R.plurals.minutes_ago, minutes, minutes)
            }
        }
    } else {
        // Both this date and `ZonedDateTime.now()` use the system default zone. The year is shown
        // only when it differs from the current year.
        val zoneOffset = lastActivityAt.atZone(ZoneId.systemDefault())
        val isCurrentYear = zoneOffset.year == ZonedDateTime.now().year
        val pattern = if (isCurrentYear) {
            "d MMMM"
        } else {
            "d MMMM, u"
        }
        val date = zoneOffset.format(DateTimeFormatter.ofPattern(pattern))
        val time = zoneOffset.format(DateTimeFormatter.ofPattern("HH:mm"))
        resRef(R.string.atTimeTemplate, date, time)
    }
}
