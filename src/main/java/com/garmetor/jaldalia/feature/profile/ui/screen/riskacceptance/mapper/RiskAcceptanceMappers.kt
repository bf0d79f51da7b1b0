/*
 * Maps enums to display resources for the risk-acceptance screen, and turns a domain verification
 * status into that screen's content state. Each mapping is a when expression with no else branch,
 * so a new enum constant or status subtype will not compile until it is handled here. A status
 * that has not been sent yet gives an empty form. Every other status gives an information block
 * with the formatted application date and a matching Status. The textRes, contentColor and iconRes
 * properties then turn that Status into text, color and icon.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.riskacceptance.mapper

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.garmetor.core.translations.R.string
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.ui.screen.riskacceptance.ViewState
import com.garmetor.jaldalia.feature.profile.ui.screen.riskacceptance.entity.File
import com.garmetor.uikit.R as UiKitResources
import com.garmetor.uikit.theme.AppTheme

import java.time.LocalDate

/**
 * Formats with the shared day-month-year pattern. Being private, it serves only the application
 * dates mapped below.
 */
private fun LocalDate.format(): String = format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR)

@get:DrawableRes
internal val File.Type.iconRes: Int
    get() {
        return when (this) {
            File.Type.Image -> UiKitResources.drawable.ic_image_24
            File.Type.Document -> UiKitResources.drawable.ic_doc_24
        }
    }

@get:StringRes
internal val ViewState.Content.Information.Status.textRes: Int
    get() {
        return when (this) {
            ViewState.Content.Information.Status.Consideration -> string.applicationInfo_status_processing
            ViewState.Content.Information.Status.Rejected -> string.applicationInfo_acceptanceStatus_rejected
            ViewState.Content.Information.Status.Accepted -> string.applicationInfo_acceptanceStatus_approved
        }
    }

@get:JvmName("getContentColor")
internal val ViewState.Content.Information.Status.contentColor: Color
    /**
     * The getter is composable because it reads theme colors from AppTheme, so it can only be read
     * during composition, unlike the plain resource-id getters.
     */
    @Composable
    get() {
        return when (this) {
            ViewState.Content.Information.Status.Consideration -> AppTheme.colors.contentWarning
            ViewState.Content.Information.Status.Rejected -> AppTheme.colors.contentError
            ViewState.Content.Information.Status.Accepted -> AppTheme.colors.contentAccent
        }
    }

@get:DrawableRes
internal val ViewState.Content.Information.Status.iconRes: Int
    get() {
        // Together with textRes and contentColor, each status gets one consistent set:
        // Consideration gives a clock with warning color, Rejected gives a warning icon with error
        // color, and Accepted gives a checkmark with accent color.
        return when (this) {
            ViewState.Content.Information.Status.Consideration -> UiKitResources.drawable.ic_clock_circle_24
            ViewState.Content.Information.Status.Rejected -> UiKitResources.drawable.ic_warning_error_24
            ViewState.Content.Information.Status.Accepted -> UiKitResources.drawable.ic_checkmark_24
        }
    }

/**
 * applicationDate may be null in each information case, and the safe call then passes null through
 * rather than formatting.
 */
internal fun Verification.Status.toUiRiskAcceptanceStateContent(): ViewState.Content {
    return when (this) {
        is Verification.Status.NotSent -> {
            // Nothing has been sent yet, so the form starts with no items and an enabled action
            // button that is not loading.
            ViewState.Content.Form(
                items = emptyList(),
                isActionButtonEnabled = true,
                isActionButtonLoading = false,
            )
        }

        is Verification.Status.InProcess -> {
            // A verification still in process is shown as Consideration, not as a separate
            // in-process status.
            ViewState.Content.Information(
                applicationDate = applicationDate?.format(),
                status = ViewState.Content.Information.Status.Consideration
            )
        }

        is Verification.Status.Verified -> {
            ViewState.Content.Information(
                applicationDate = applicationDate?.format(),
                status = ViewState.Content.Information.Status.Accepted
            )
        }

        is Verification.Status.Rejected -> {
            ViewState.Content.Information(
                applicationDate = applicationDate?.format(),
                status = ViewState.Content.Information.Status.Rejected
            )
        }
    }
}
