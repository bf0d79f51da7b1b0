package com.garmetor.common.feature.form.data.entity

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * maxStep is read from "max_step". The form elements need registered polymorphic serializers to
 * decode.
 */
@Serializable
data class FormResponse(
    val title: String?,
    val description: String?,
    val form: List<@Polymorphic Any>?,
    val step: Int?,
    @SerialName("max_step")
    val maxStep: Int?,
)
