/*
 * Models a registration form payload whose title, description, field list and skip flag may each
 * be null.
 */
package com.garmetor.common.feature.registration.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.garmetor.common.feature.form.data.entity.FormField

@Serializable
data class RegistrationFormResponse(
    val title: String?,
    val description: String?,
    val form: List<FormField>?,
    @SerialName("can_skip_registration")
    val skipable: Boolean?
)
