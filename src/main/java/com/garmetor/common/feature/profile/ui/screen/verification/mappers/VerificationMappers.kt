/*
 * Maps verification statuses to theme colors, icons and status text, and verification types to
 * screen title strings, for Compose screens. Each mapping is a when expression with no else
 * branch, so a new status or type will not compile until it is mapped here. NotSent and Rejected
 * share the error color and icon and differ only in text.
 */
package com.garmetor.common.feature.profile.ui.screen.verification.mappers

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.domain.entity.VerificationType
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.core.translations.R as TranslationsR

val Verification.Status.contentColor: Color
    /**
     * The getter is composable because AppTheme.colors is read from the composition, so it can
     * only be called from composable code.
     */
    @Composable get() = when (this) {
        is Verification.Status.NotSent -> AppTheme.colors.contentError
        is Verification.Status.Rejected -> AppTheme.colors.contentError
        is Verification.Status.InProcess -> AppTheme.colors.contentWarning
        is Verification.Status.Verified -> AppTheme.colors.contentPositive
    }

val Verification.Status.iconRes: Int
    /**
     * Only resource ids are returned, yet the getter is composable, so callers still need a
     * composable context.
     */
    @Composable get() = when (this) {
        is Verification.Status.NotSent -> R.drawable.ic_warning_error_24
        is Verification.Status.Rejected -> R.drawable.ic_warning_error_24
        is Verification.Status.InProcess -> R.drawable.ic_clock_circle_24
        is Verification.Status.Verified -> R.drawable.ic_checkmark_24
    }

/**
 * The annotation goes on the getter so lint can check uses as string ids; unlike the status
 * mappings, this getter is not composable and works anywhere.
 */
@get:StringRes
val VerificationType.screenTitleRes: Int
    get() = when (this) {
        VerificationType.Identity -> TranslationsR.string.personalityConfirmation
        VerificationType.PoliticalExposure -> TranslationsR.string.politicallyExposedPersonApplication
        VerificationType.Address -> TranslationsR.string.addressConfirmation
    }

val Verification.Status.textRes: Int
    @Composable get() = when (this) {
        is Verification.Status.Rejected -> TranslationsR.string.applicationInfo_verificationStatus_rejected
        is Verification.Status.Verified -> TranslationsR.string.applicationInfo_verificationStatus_approved
        is Verification.Status.InProcess -> TranslationsR.string.applicationInfo_status_processing
        is Verification.Status.NotSent -> TranslationsR.string.applicationInfo_verificationStatus_notConfirmed
    }
