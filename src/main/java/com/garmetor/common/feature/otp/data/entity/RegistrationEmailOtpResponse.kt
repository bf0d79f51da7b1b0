/*
 * Wraps the decoded email OTP reply, whose result field is required.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationEmailOtpResponse(
    val result: RegistrationEmailOtpResult
)
