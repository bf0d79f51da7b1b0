/*
 * Models the two outcomes of a credential verification request: a plain confirmation, or a
 * one-time-password step that carries a profile-verification scheme.
 */
package com.garmetor.common.feature.profile.ui.screen.credential.verification

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.otp.domain.entity.OtpScheme

@Immutable
sealed interface CredentialsVerificationResult {

    data object Confirm : CredentialsVerificationResult

    @Immutable
    data class Otp(
        val scheme: OtpScheme.ProfileVerification
    ) : CredentialsVerificationResult

}
