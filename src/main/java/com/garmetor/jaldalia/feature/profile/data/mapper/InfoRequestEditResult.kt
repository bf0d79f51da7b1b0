/*
 * Describes one named field in an edit request, with its current value and its previous value.
 */
package com.garmetor.jaldalia.feature.profile.data.mapper

import com.garmetor.core.data.network.entity.PolymorphicValue
import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both values are read through PolymorphicValueSerializer; the JSON key old_value fills oldValue,
 * which may be null.
 */
@Serializable
internal data class InfoRequestEditResult(
    val name: String,
    @Serializable(with = PolymorphicValueSerializer::class)
    val value: PolymorphicValue,
    @Serializable(with = PolymorphicValueSerializer::class)
    @SerialName("old_value")
    val oldValue: PolymorphicValue?,
)
