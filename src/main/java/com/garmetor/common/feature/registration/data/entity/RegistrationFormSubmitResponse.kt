/*
 * Wraps the single result carried by a registration form submission response.
 */
package com.garmetor.common.feature.registration.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationFormSubmitResponse(
    val result: RegistrationFormSubmitResult
)
