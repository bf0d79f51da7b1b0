/*
 * Outcomes the email verification screen emits: either an OTP challenge with its scheme, or notice
 * that the email is verified.
 */
package com.garmetor.common.feature.auth.ui.screen.validation

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.otp.domain.entity.OtpScheme

@Immutable
sealed interface VerificationResult {
    @Immutable
    data class OtpRequired(val scheme: OtpScheme) : VerificationResult

    @Immutable
    data object Verified : VerificationResult
}
