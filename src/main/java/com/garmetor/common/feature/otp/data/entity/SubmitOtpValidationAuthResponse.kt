/*
 * Decodes an OTP validation reply whose only field, "auth", holds an AuthModel.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class SubmitOtpValidationAuthResponse(
    val auth: AuthModel
)
