/*
 * Models the distinct outcomes an authentication step can yield: an OTP scheme, Google
 * Authenticator credentials, or an email or phone verification status; being sealed, a `when` over
 * it can be exhaustive.
 */
package com.garmetor.common.feature.profile.ui.screen.authentication

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorCredentials
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.profile.domain.entity.Verification

@Immutable
sealed interface AuthenticationResult {

    @Immutable
    data class Otp(val scheme: OtpScheme.Authentication) : AuthenticationResult

    @Immutable
    data class GoogleAuthenticator(val credentials: GoogleAuthenticatorCredentials) : AuthenticationResult

    /**
     * Email and phone variants wrap the same status type and differ only by class.
     */
    @Immutable
    data class EmailVerification(val status: Verification.Status) : AuthenticationResult

    @Immutable
    data class PhoneVerification(val status: Verification.Status) : AuthenticationResult
}
