/*
 * Serializable pair of a nullable field name and a nullable list of PolymorphicValue entries.
 */
package com.garmetor.common.feature.form.data.entity

import com.garmetor.core.data.network.entity.PolymorphicValue
import kotlinx.serialization.Serializable

@Serializable
data class FormRelation(
    val field: String?,
    val values: List<PolymorphicValue>?,
)
