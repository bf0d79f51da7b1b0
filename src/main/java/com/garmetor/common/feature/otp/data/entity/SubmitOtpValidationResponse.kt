/*
 * Serializable response body for submitting an OTP validation, carrying no fields.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.Serializable

@Serializable
data object SubmitOtpValidationResponse
