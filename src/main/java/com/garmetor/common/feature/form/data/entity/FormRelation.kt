package com.garmetor.common.feature.form.data.entity

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Nullable fields have no defaults, so these keys must still appear in the JSON unless the Json
 * config allows missing nulls.
 */
@Serializable
data class FormRelation(
    val field: String?,
    val values: List<@Polymorphic Any>?,
)
