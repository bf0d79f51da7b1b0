/*
 * The three outcomes a verification step can produce: skip, an OTP authentication scheme to go on
 * with, or Google Authenticator credentials. Because the interface is sealed, a when over it needs
 * no else branch.
 */
package com.garmetor.common.feature.profile.ui.screen.authverification

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorCredentials
import com.garmetor.common.feature.otp.domain.entity.OtpScheme

@Immutable
sealed interface AuthVerificationResult {

    @Immutable
    data object Skip : AuthVerificationResult

    @Immutable
    data class Otp(val scheme: OtpScheme.Authentication) : AuthVerificationResult

    @Immutable
    data class GoogleAuthenticator(val credentials: GoogleAuthenticatorCredentials) : AuthVerificationResult
}
