/*
 * Models the outcome of auth verification as one of three cases: skipped, Google Authenticator
 * credentials, or an OTP scheme.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.authverification

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorCredentials
import com.garmetor.common.feature.otp.domain.entity.OtpScheme

@Immutable
sealed interface AuthVerificationResult {
    @Immutable
    data object Skip : AuthVerificationResult

    @Immutable
    data class GoogleAuthenticator(val credentials: GoogleAuthenticatorCredentials) : AuthVerificationResult

    /**
     * Only the Authentication variant of OtpScheme is accepted here.
     */
    @Immutable
    data class Otp(val scheme: OtpScheme.Authentication) : AuthVerificationResult
}
