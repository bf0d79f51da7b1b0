/*
 * Settings model whose snake_case serialized keys map to camelCase properties; the two
 * questionnaire and username flags are plain booleans.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.core.data.network.entity.PolymorphicValue
import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * need_balance is not a Boolean; PolymorphicValueSerializer encodes and decodes it instead of the
 * default serializer.
 */
@Serializable
data class QuateVelSettingsModel(
    @SerialName("need_trader_questionnaire")
    val needTraderQuestionnaire: Boolean,
    @SerialName("need_username")
    val needUsername: Boolean,
    @SerialName("need_balance")
    @Serializable(with = PolymorphicValueSerializer::class)
    val needBalance: PolymorphicValue
)
