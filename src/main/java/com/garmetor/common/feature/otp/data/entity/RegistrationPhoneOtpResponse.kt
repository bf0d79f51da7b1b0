/*
 * Wraps the decoded phone OTP reply; its result field is required.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationPhoneOtpResponse(
    val result: RegistrationPhoneOtpResult
)
