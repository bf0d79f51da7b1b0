package com.garmetor.common.feature.registration.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Form items stay raw JSON; JSON key can_skip_registration maps to skipable.
 */
@Serializable
data class RegistrationFormResponse(
    val title: String?,
    val description: String?,
    val form: List<JsonElement>?,
    @SerialName("can_skip_registration")
    val skipable: Boolean?
)
