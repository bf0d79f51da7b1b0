package com.garmetor.common.feature.profile.domain.mapper

import com.garmetor.common.feature.auth.domain.entity.AuthCredentials
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.profile.domain.entity.LinkedAccountCredentials

/**
 * The id is converted with toLong() because AuthCredentials stores it as a Long, and secretId
 * becomes secret.
 */
fun LinkedAccountCredentials.toAuthCredentials(): AuthCredentials =
    AuthCredentials(
        id = id.value.toLong(),
        token = token,
        expiresAt = tokenExpire,
        secret = secretId,
    )

/**
 * Throws IllegalStateException when token is null, so callers only get credentials that carry an
 * access token.
 */
fun OtpResult.PasswordChanging.toAuthCredentials(): AuthCredentials =
    AuthCredentials(
        id = id,
        token = token ?: error("missing access token in OtpResult"),
        expiresAt = expiresAt,
        secret = secret,
    )
