/*
 * Turns the domain verification status into risk-acceptance screen content, and gives each file
 * type and information status its icon, text and color. The status mapper picks between an
 * editable form and a read-only information block. The other mappers are extension properties that
 * resources and composables read while drawing. The color needs a composable context because it
 * comes from the current app theme.
 */
package com.garmetor.common.feature.profile.ui.screen.riskacceptance.mapper

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.ui.screen.riskacceptance.ViewState
import com.garmetor.common.feature.profile.ui.screen.riskacceptance.ViewState.Content.Information
import com.garmetor.common.feature.profile.ui.screen.riskacceptance.entity.File
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.core.translations.R as CoreTranslations

import java.time.LocalDate

/**
 * Kept private so that every date on this screen is shown in the shared day-month-year format.
 */
private fun LocalDate.format() = format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR)

/**
 * NotSent gives an empty form whose add button is shown and whose send button is disabled. Every other status gives
 * read-only information, with a null date when no application date is set.
 */
fun Verification.Status.toUiRiskAcceptanceStateContent(): ViewState.Content {
    // Each branch sets its own information status: InProcess becomes Consideration and Verified
    // becomes Accepted. A new Status subtype needs its own branch here.
    return when (this) {
        is Verification.Status.NotSent -> ViewState.Content.Form(
            attachedFiles = emptyList(),
            showAddButton = true,
            sendButtonEnabled = false,
        )
        is Verification.Status.InProcess -> ViewState.Content.Information(
            sentDate = applicationDate?.format(),
            status = Information.Status.Consideration
        )
        is Verification.Status.Rejected -> ViewState.Content.Information(
            sentDate = applicationDate?.format(),
            status = Information.Status.Rejected
        )
        is Verification.Status.Verified -> ViewState.Content.Information(
            sentDate = applicationDate?.format(),
            status = Information.Status.Accepted
        )
    }
}

/**
 * Gives the drawable resource for the icon drawn next to an attached file, by its type.
 */
val File.Type.iconRes: Int
    @DrawableRes get() = when (this) {
        File.Type.Image -> R.drawable.ic_image_24
        File.Type.Document -> R.drawable.ic_doc_24
    }

/**
 * Consideration reads its text from a processing string, while Rejected and Accepted use
 * acceptance-status strings.
 */
val Information.Status.textRes: Int
    @StringRes get() = when (this) {
        Information.Status.Consideration ->
            CoreTranslations.string.applicationInfo_status_processing

        Information.Status.Rejected ->
            CoreTranslations.string.applicationInfo_acceptanceStatus_rejected

        Information.Status.Accepted ->
            CoreTranslations.string.applicationInfo_acceptanceStatus_approved
    }

/**
 * Gives the icon drawn beside the status text, one icon for each of the three statuses.
 */
val Information.Status.iconRes: Int
    @DrawableRes get() = when (this) {
        Information.Status.Consideration -> R.drawable.ic_clock_circle_24
        Information.Status.Rejected -> R.drawable.ic_warning_error_24
        Information.Status.Accepted -> R.drawable.ic_checkmark_24
    }

/**
 * A composable getter because it reads AppTheme.colors. JvmName fixes the getter name seen from
 * Java to getContentColor.
 */
val Information.Status.contentColor: Color
    @Composable
    @JvmName("getContentColor")
    get() = when(this) {
        Information.Status.Consideration -> AppTheme.colors.contentWarning
        Information.Status.Rejected -> AppTheme.colors.contentError
        Information.Status.Accepted -> AppTheme.colors.contentSuccess
    }
