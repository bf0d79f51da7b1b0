/*
 * Decoded reply for a phone OTP registration step; the current step and step count may be absent.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * List entries are polymorphic, so decoding needs their subclasses registered in a serializers
 * module.
 */
@Serializable
data class RegistrationPhoneOtpResult(
    @SerialName("next") val nextStep: String,
    @SerialName("select_step") val currentStep: Int?,
    @SerialName("length_step") val steps: Int?,
    @SerialName("list_map") val registrationSteps: List<@Polymorphic Any>,
)
