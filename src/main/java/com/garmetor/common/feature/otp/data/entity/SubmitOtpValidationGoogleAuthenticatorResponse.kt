/*
 * Decodes an authenticator-app setup reply: a setup key, plus the "deep_link" value exposed as qr.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubmitOtpValidationGoogleAuthenticatorResponse(
    @SerialName("setup_key") val setupKey: String,
    @SerialName("deep_link") val qr: String
)
