/*
 * Wraps the login OTP reply; the result object must be present.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class LoginOtpResponse(
    val result: LoginOtpResult,
)
