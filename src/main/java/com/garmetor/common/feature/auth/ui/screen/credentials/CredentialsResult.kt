/*
 * A closed set of results, marked immutable for Compose: plain success, or continuing with an OTP
 * step, password recovery, registration or an external provider login.
 */
package com.garmetor.common.feature.auth.ui.screen.credentials

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.auth.domain.entity.AuthProvider
import com.garmetor.common.feature.otp.domain.entity.OtpScheme

@Immutable
sealed interface CredentialsResult {
    @Immutable
    data object Success : CredentialsResult

    @Immutable
    data class OtpRequired(val scheme: OtpScheme) : CredentialsResult

    @Immutable
    data object RecoverPassword : CredentialsResult

    @Immutable
    data object Register : CredentialsResult

    @Immutable
    data class LoginWithProvider(val provider: AuthProvider) : CredentialsResult
}
