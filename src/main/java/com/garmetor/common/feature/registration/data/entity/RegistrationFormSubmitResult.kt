/*
 * Decoded registration form submit result: a next value, plus a nullable current step and total
 * step count.
 */
package com.garmetor.common.feature.registration.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegistrationFormSubmitResult(
    val next: String,
    @SerialName("select_step")
    val currentStep: Int?,
    @SerialName("length_step")
    val steps: Int?,
)
