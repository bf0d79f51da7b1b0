/*
 * Outcome of the setup step: either an OTP is still required, or success carrying the credentials.
 */
package com.garmetor.common.feature.googleauthenticator.domain.entity

sealed interface GoogleAuthenticatorResult {
    data object OtpRequired : GoogleAuthenticatorResult
    data class Success(
        val credentials: GoogleAuthenticatorCredentials
    ): GoogleAuthenticatorResult
}
