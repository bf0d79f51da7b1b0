/*
 * Serializable form extras: a nullable toggle decoded through ExpectedBooleanSerializer, nested
 * lists of polymorphic values under custom_values, and referral entries.
 */
package com.garmetor.common.feature.form.data.entity

import com.garmetor.core.data.network.entity.PolymorphicValue
import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FormAdditionModel(
    @Serializable(with = ExpectedBooleanSerializer::class)
    val isToggle: Boolean?,
    @SerialName("custom_values")
    val customValues: List<List<PolymorphicValue>>?,
    val referrals: List<ReferralResponse>?,
)
