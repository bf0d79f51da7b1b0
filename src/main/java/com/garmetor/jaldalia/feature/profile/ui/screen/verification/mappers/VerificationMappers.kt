/*
 * Maps verification domain values to what the verification screens show: each status gets a label,
 * an icon, a theme color and a formatted date, and each verification type gets a screen title. The
 * label, icon and color getters are composable, so they can only be read during composition, and
 * the color follows the current AppTheme.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.verification.mappers

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification
import com.garmetor.jaldalia.feature.profile.domain.entity.VerificationType
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

val Verification.Status.textRes: Int
    @Composable get() = when (this) {
        is Verification.Status.Rejected -> TranslationsR.string.applicationInfo_verificationStatus_rejected
        is Verification.Status.InProcess -> TranslationsR.string.applicationInfo_status_processing
        is Verification.Status.NotSent -> TranslationsR.string.applicationInfo_verificationStatus_notConfirmed
        is Verification.Status.Verified -> TranslationsR.string.applicationInfo_verificationStatus_approved
    }

/**
 * Rejected and NotSent share one icon, so only the label tells them apart.
 */
val Verification.Status.iconRes: Int
    @Composable get() = when (this) {
        is Verification.Status.Rejected -> R.drawable.ic_warning_error_24
        is Verification.Status.InProcess -> R.drawable.ic_clock_circle_24
        is Verification.Status.NotSent -> R.drawable.ic_warning_error_24
        is Verification.Status.Verified -> R.drawable.ic_checkmark_24
    }

/**
 * NotSent yields an empty string, and so does any other status whose applicationDate is null, so
 * callers cannot tell these cases apart from the result.
 */
val Verification.Status.dateOrEmpty: String
    get() = when (this) {
        is Verification.Status.NotSent -> ""
        is Verification.Status.Rejected -> applicationDate?.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR).orEmpty()
        is Verification.Status.InProcess -> applicationDate?.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR).orEmpty()
        is Verification.Status.Verified -> applicationDate?.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR).orEmpty()
    }

/**
 * Colors are paired like the icons: Rejected and NotSent both use the error color.
 */
val Verification.Status.contentColor: Color
    @Composable get() = when (this) {
        is Verification.Status.Rejected -> AppTheme.colors.contentError
        is Verification.Status.InProcess -> AppTheme.colors.contentWarning
        is Verification.Status.NotSent -> AppTheme.colors.contentError
        is Verification.Status.Verified -> AppTheme.colors.contentSuccess
    }

/**
 * The when is an expression over every VerificationType, so adding a new type will not compile
 * until it gets a title here.
 */
@get:StringRes
val VerificationType.screenTitleRes: Int
    get() = when (this) {
        VerificationType.Identity -> TranslationsR.string.personalityConfirmation
        VerificationType.Address -> TranslationsR.string.addressConfirmation
        VerificationType.PoliticalExposure -> TranslationsR.string.politicallyExposedPersonApplication
    }
