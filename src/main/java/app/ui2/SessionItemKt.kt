/*
 * Converts session data and form input for display: a composable that shows an InputField as a
 * labelled text field, and a mapper from a SessionItem to a UserSession row model. The mapper
 * picks a platform icon, builds a location line, and picks a last-activity label. That label
 * depends on the current-session flag and on how long ago the timestamp was, so the same item maps
 * to different text as time passes.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import app.form3.InputField
import app.form3.NumericRule
import resource2.LinkedRes
import resource2.QtyRes
import resource2.StrRes
import resource2.UiText
import app.ui2.SessionItem
import app.session.model.UserSession
import app.ui.input.LabeledInputFieldWithHint
import app.ui.theme.LocalThemeColors
import app.widget.isInvalid

import java.util.Locale

/**
 * Shows the field's value, label, hint and max length, and flags an error when the field is
 * invalid. The state text appears under the field. Each edit goes only to onAction, so the text
 * shown changes only when the caller updates field.value.
 */
@Composable
fun SessionItem2(
    field: InputField,
    onAction: (String) -> Unit,
    state: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier
    ) {
        LabeledInputFieldWithHint(
            value = field.value,
            onValueChange = onAction,
            label = field.label,
            textInputHint = field.hintText(),
            hintTextLabel = field.maxLength,
            isError = field.isInvalid(),
            // A numeric rule switches the keyboard to digits.
            keyboardOptions = KeyboardOptions(
                keyboardType = if (field.rules.any { it is NumericRule }) KeyboardType.Number else KeyboardType.Text
            ),
            backgroundColor = LocalThemeColors.current.surface,
            supportingText = { Text(text = state) }
        )
    }
}

/**
 * isCurrent both sets the row's flag and replaces any time label with the online text.
 */
fun SessionItem.toSessionUiModel(isCurrent: Boolean): UserSession {
    val platformIcon = when (this.platform) {
        UserSession.Platform.ANDROID -> com.litefinance.cabinet.R.drawable.ic_device_android_24
        UserSession.Platform.IOS -> com.litefinance.cabinet.R.drawable.ic_device_ios_24
        UserSession.Platform.MAC_OS -> com.litefinance.cabinet.R.drawable.ic_device_macos_24
        UserSession.Platform.WINDOWS -> com.litefinance.cabinet.R.drawable.ic_device_windows_24
        UserSession.Platform.OTHER -> com.litefinance.cabinet.R.drawable.ic_device_unknown_24
    }

    // The country name comes from the ISO code, in the default display locale.
    val countryName = Locale("", this.countryIsoCode).displayCountry

    // City comes first, then country. The comma is added only when a city exists and the country
    // name is not blank, so a null city gives just the country.
    val location = buildString {
        this@toSessionUiModel.city?.let { append(this@toSessionUiModel.city) }
        if (this@toSessionUiModel.city != null && countryName.isNotBlank()) append(", ")
        append(countryName)
    }

    val lastActivityText: UiText? = when {
        isCurrent -> stringText(com.litefinance.cabinet.R.string.online_lowercase)

        // Elapsed seconds pick the label. For example, 30 s gives 0 minutes, raised to 1. Exactly
        // 3600 s still falls to minutes, as 60. Exactly 86400 s falls to hours, as 24. 200000 s
        // gives 2 days plus the clock time.
        this.lastActivity != null -> {
            val instant = this.lastActivity
            val now = Instant.now()
            val diffSeconds = now.epochSecond - instant.epochSecond
            val sevenDaysInSeconds = 7 * 24 * 60 * 60

            when {
                // Older than seven days (604800 s), or a timestamp in the future, shows an
                // absolute date and time. The year appears only when it differs from the current
                // year.
                diffSeconds > sevenDaysInSeconds || diffSeconds < 0 -> {
                    val date = instant.atZone(ZoneId.systemDefault())
                    formattedText(
                        com.litefinance.cabinet.R.string.atTimeTemplate,
                        date.format(
                            DateTimeFormatter.ofPattern(
                                if (date.year == ZonedDateTime.now().year) "d MMMM" else "d MMMM, u"
                            )
                        ),
                        date.format(DateTimeFormatter.ofPattern("HH:mm"))
                    )
                }

                diffSeconds > 3600 * 24 -> {
                    val days = (diffSeconds / (3600 * 24)).toInt().coerceAtLeast(1)
                    val timeText = instant.atZone(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("HH:mm"))
                    val daysText = QtyRes(
                        id = com.litefinance.cabinet.R.plurals.days_ago,
                        quantity = days,
                        args = *arrayOf(days)
                    )
                    val timeTextRes = StrRes(timeText)
                    // The days part and the HH:mm part are joined with a comma and a space.
                    LinkedRes(listOf(daysText, timeTextRes)) { parts -> parts.joinToString(", ") }
                }

                diffSeconds > 3600 -> {
                    val hours = (diffSeconds / 3600).toInt().coerceAtLeast(1)
                    QtyRes(
                        id = com.litefinance.cabinet.R.plurals.hours_ago,
                        quantity = hours,
                        args = *arrayOf(hours)
                    )
                }

                else -> {
                    val minutes = (diffSeconds / 60).toInt().coerceAtLeast(1)
                    QtyRes(
                        id = com.litefinance.cabinet.R.plurals.minutes_ago,
                        quantity = minutes,
                        args = *arrayOf(minutes)
                    )
                }
            }
        }

        else -> null
    }


    return UserSession(
        id = this.id,
        deviceName = this.deviceName,
        icon = platformIcon,
        location = location,
        ipAddress = this.ipAddress,
        lastActiveDate = lastActivityText,
        isCurrentSession = isCurrent
    )
}
