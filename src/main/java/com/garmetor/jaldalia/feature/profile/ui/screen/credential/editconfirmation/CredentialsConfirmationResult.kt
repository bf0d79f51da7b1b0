/*
 * Models the two ways the credentials confirmation step can end: confirmed with the
 * user-data-changing OTP scheme, or cancelled.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.credential.editconfirmation

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.otp.domain.entity.OtpScheme

@Immutable
sealed interface CredentialsConfirmationResult {
    @Immutable
    data class Confirm(
        val scheme: OtpScheme.UserDataChanging,
    ) : CredentialsConfirmationResult

    /**
     * Carries no data, so one shared instance stands for every cancellation.
     */
    data object Cancel : CredentialsConfirmationResult
}
