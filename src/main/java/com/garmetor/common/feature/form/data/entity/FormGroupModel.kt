package com.garmetor.common.feature.form.data.entity

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Elements of values decode as polymorphic Any, so each concrete type must be registered in the
 * serializers module.
 */
@Serializable
data class FormGroupModel(
    val type: String?,
    val label: String?,
    val values: List<@Polymorphic Any>,
)
