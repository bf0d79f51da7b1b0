/*
 * Maps a login OTP result to an auth result. With a token, the session becomes authorized with
 * full credentials. Without one, only the session id is kept and OTP confirmation is still
 * pending.
 */
package com.garmetor.common.feature.auth.domain.mapper

import com.garmetor.common.feature.auth.domain.entity.AuthCredentials
import com.garmetor.common.feature.auth.domain.entity.AuthResult
import com.garmetor.common.feature.auth.domain.entity.AuthSessionId
import com.garmetor.common.feature.otp.domain.entity.OtpResult

/**
 * Без токена доступа требуется подтверждение через OTP.
 */
internal fun OtpResult.Login.toAuthResult(): AuthResult = if (token != null) {
    AuthResult.Authorized(
        id = AuthSessionId(id),
        credentials = AuthCredentials(
            id = id,
            token = checkNotNull(token) { "missing access token in auth" },
            expiresAt = expiresAt,
            secret = secret,
        ),
        openGoogle2f = openGoogle2f,
    )
} else {
    // The expiry, secret and openGoogle2f values are dropped here, because they are not used until
    // OTP succeeds.
    AuthResult.OtpRequired(id = AuthSessionId(id))
}
