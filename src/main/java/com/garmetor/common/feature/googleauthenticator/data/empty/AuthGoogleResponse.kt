/*
 * Holds a setup key, deep link and OTP flag decoded from snake_case JSON; every field is nullable,
 * and deep_link fills qr.
 */
package com.garmetor.common.feature.googleauthenticator.data.empty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthGoogleResponse(
    @SerialName("setup_key")val setupKey: String?,
    @SerialName("deep_link") val qr: String?,
    @SerialName("need_otp") val needOtp: Boolean?,
)
