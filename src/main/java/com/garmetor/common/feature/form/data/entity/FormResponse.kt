package com.garmetor.common.feature.form.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * maxStep is read from "max_step".
 */
@Serializable
data class FormResponse(
    val title: String?,
    val description: String?,
    val form: List<FormField>?,
    val step: Int?,
    @SerialName("max_step")
    val maxStep: Int?,
)
