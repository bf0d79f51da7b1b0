/*
 * Serializable hint pairing a FormHintType with PolymorphicValue content, which kotlinx encodes
 * and decodes through PolymorphicValueListSerializer rather than its default list serializer.
 */
package com.garmetor.common.feature.form.data.entity

import com.garmetor.core.data.network.serialization.PolymorphicValueListSerializer
import com.garmetor.core.data.network.entity.PolymorphicValue
import kotlinx.serialization.Serializable

@Serializable
data class FormHint(
    val type: FormHintType,
    @Serializable(with = PolymorphicValueListSerializer::class)
    val content: List<PolymorphicValue>,
)
