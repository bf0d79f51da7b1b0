/*
 * Holds the decoded result of a login OTP request.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except open_google_2f accepts null; open_google_2f becomes false when its key is
 * absent.
 */
@Serializable
data class LoginOtpResult(
    val auth: AuthModel?,
    val model: OtpSchemeModel?,
    val trigger: OtpTriggerModel?,
    val message: String?,
    val timer: Int?,
    @SerialName("user_contact") val userContact: String?,
    @SerialName("open_google_2f") val openGoogle2f: Boolean = false,
)
