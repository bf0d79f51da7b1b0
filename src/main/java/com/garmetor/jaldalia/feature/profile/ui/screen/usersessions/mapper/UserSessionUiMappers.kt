/*
 * Converts domain sessions into UI session models for a session list. The main session always
 * reads as online. Each active session gets a last-activity text built from its timestamp, or none
 * when that is missing. Every session also gets a platform icon and a "city, country" label built
 * from its country code. formatLastActivityDate picks its wording from the seconds elapsed, using
 * three thresholds. Anything older than a week, or dated in the future, falls back to an absolute
 * date and time.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.usersessions.mapper

import androidx.annotation.DrawableRes
import com.garmetor.core.translations.R as Strings
import com.garmetor.common.feature.profile.domain.entity.Platform
import com.garmetor.common.feature.profile.domain.entity.UserSession
import com.garmetor.common.feature.profile.domain.entity.UserSessions
import com.garmetor.jaldalia.feature.profile.ui.screen.usersessions.entity.UserSession as UiUserSession
import com.garmetor.jaldalia.feature.profile.ui.screen.usersessions.entity.UserSessions as UiUserSessions
import com.garmetor.uikit.R as UiKitResources
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resQtyRef
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

fun UserSessions.toUiModel(): UiUserSessions = UiUserSessions(
    main = main.toUiModel(true),
    active = active.map { userSession -> userSession.toUiModel(false) }
)

/**
 * isMain picks the date text: the main session shows the online string, and others show the
 * formatted lastActivityAt, or null when that is absent.
 */
private fun UserSession.toUiModel(isMain: Boolean) = UiUserSession(
    id = id,
    deviceName = deviceName,
    iconRes = getIconRes(platform),
    geoLocation = extractLocationName(),
    ipAddress = ipAddress,
    date = if (isMain) resRef(Strings.string.online_lowercase) else lastActivityAt?.let(::formatLastActivityDate),
    isMain = isMain,
)

@DrawableRes
private fun getIconRes(platform: Platform): Int = when (platform) {
    Platform.Android -> UiKitResources.drawable.ic_device_android_24
    Platform.IOS -> UiKitResources.drawable.ic_device_ios_24
    Platform.MacOS -> UiKitResources.drawable.ic_device_macos_24
    Platform.Windows -> UiKitResources.drawable.ic_device_windows_24
    Platform.Unknown -> UiKitResources.drawable.ic_device_unknown_24
}

/**
 * The Locale is built with an empty language and only a region, so displayCountry gives the
 * country name in the device's default locale.
 */
private fun isoCodeToCountryName(isoCode: String): String {
    return  Locale("", isoCode).displayCountry
}

/**
 * For example, city "Riga" with code "LV" gives "Riga, Latvia" in an English locale. The separator
 * is added only when a city exists and the country name is not blank. With no city, the result is
 * the country name alone.
 */
private fun UserSession.extractLocationName() : String {
    val countryName = isoCodeToCountryName(
        isoCode = countryIsoCode
    )

    val location = StringBuilder().apply {
        cityName?.let { append(it) }

        if (cityName != null) {
            if (countryName.isNotBlank()) {
                append(", ")
            }
        }

        append(countryName)
    }

    return location.toString()
}

fun formatLastActivityDate(lastActivityAt: Instant): TextRef {
    // This is negative when lastActivityAt lies in the future, and that case is routed to the
    // absolute-date branch below.
    val secondsDiff: Long = Instant.now().getEpochSecond() - lastActivityAt.getEpochSecond()

    if (secondsDiff > DAYS_LIMIT_IN_SECONDS || secondsDiff < 0) {
        val zonedDate = lastActivityAt.atZone(ZoneId.systemDefault())
        // The year is added only when the activity falls in a different calendar year than now,
        // both measured in the system zone.
        val pattern = if (zonedDate.getYear() == ZonedDateTime.now().getYear()) {
            "d MMMM"
        } else {
            "d MMMM, u"
        }

        val dateFormatter = DateTimeFormatter.ofPattern(pattern)
        val dateStr = zonedDate.format(dateFormatter)

        val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        val timeStr = zonedDate.format(timeFormatter)

        return resRef(Strings.string.atTimeTemplate, dateStr, timeStr)
    }

    if (secondsDiff > HOURS_LIMIT_IN_SECONDS) {
        // Here secondsDiff lies between 86401 and 604800, so toInt cannot overflow. For example,
        // 200000 s / 86400 = 2 days, shown together with the HH:mm clock time.
        val days: Int = (secondsDiff.toInt() / SECONDS_IN_DAY).coerceAtLeast(minimumValue = 1)
        val zonedTime = lastActivityAt.atZone(ZoneId.systemDefault())
        val timeStr = zonedTime.format(DateTimeFormatter.ofPattern("HH:mm"))
        // The resolved texts are combined into the "at time" template
        return TextRef.Linked(
            listOf(
                resQtyRef(Strings.plurals.days_ago, days, days),
                strRef(timeStr)
            )
        ) { resolved ->
            resRef(Strings.string.atTimeTemplate, resolved[0], resolved[1])
        }
    }

    if (secondsDiff > MINUTES_LIMIT_IN_SECONDS) { // 1 hour
        // For example, 7200 s gives 2 hours. The range here is 3601 to 86400 s, so the result is
        // at least 1.
        val hours: Int = (secondsDiff.toInt() / SECONDS_IN_HOUR).coerceAtLeast(minimumValue = 1)
        return resQtyRef(Strings.plurals.hours_ago, hours, hours)
    }

    // This covers 0 to 3600 s. The coercion makes anything under a minute read as 1 minute, so 30
    // s / 60 = 0 becomes 1.
    val minutes: Int = (secondsDiff.toInt() / SECONDS_IN_MINUTE).coerceAtLeast(minimumValue = 1)
    return resQtyRef(Strings.plurals.minutes_ago, minutes, minutes)
}

/**
 * The Long limits are compared against the Long difference, while the Int divisors are applied
 * after toInt.
 */
private const val DAYS_LIMIT_IN_SECONDS: Long = 60*60*24*7
private const val HOURS_LIMIT_IN_SECONDS: Long = 60*60*24
private const val MINUTES_LIMIT_IN_SECONDS: Long = 60*60
private const val SECONDS_IN_DAY: Int = 60*60*24
private const val SECONDS_IN_HOUR: Int = 60*60
private const val SECONDS_IN_MINUTE: Int = 60
