package com.garmetor.common.feature.form.data.entity

import kotlinx.serialization.Serializable

/**
 * values holds the attributes of the group's fields.
 */
@Serializable
data class FormGroupModel(
    val type: String?,
    val label: String?,
    val values: List<String>,
)
