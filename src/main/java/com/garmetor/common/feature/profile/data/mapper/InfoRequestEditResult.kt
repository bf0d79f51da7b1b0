/*
 * Describes one edited field by name, with its new value and optional previous value both decoded
 * through PolymorphicValueSerializer.
 */
package com.garmetor.common.feature.profile.data.mapper

import com.garmetor.core.data.network.entity.PolymorphicValue
import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class InfoRequestEditResult(
    val name: String,
    @Serializable(with = PolymorphicValueSerializer::class) val value: PolymorphicValue,
    @Serializable(with = PolymorphicValueSerializer::class) @SerialName("old_value") val oldValue: PolymorphicValue?
)
