/*
 * Holds the decoded email OTP result: auth data plus the next and required steps.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * openGoogle2f falls back to false when open_google_2f is absent.
 */
@Serializable
data class RegistrationEmailOtpResult(
    val auth: AuthModel,
    @SerialName("next")
    val nextStep: String,
    @SerialName("list_map")
    val requiredSteps: List<String>,
    @SerialName("registration_type")
    val registrationType: String?,
    @SerialName("open_google_2f")
    val openGoogle2f: Boolean = false
)
