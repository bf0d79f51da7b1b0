/*
 * Holds a referred user's profile as decoded from JSON, with the snake_case keys mapped to
 * camelCase properties through SerialName.
 */
package com.garmetor.common.feature.form.data.entity

import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import com.garmetor.core.data.network.serialization.ExpectedStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each string field is read with ExpectedStringSerializer and partnerPersonalData with
 * ExpectedBooleanSerializer. Only avatarUrl is nullable, and no property has a default, so a
 * missing key for any other property fails decoding.
 */
@Serializable
data class ReferralResponse(
    @Serializable(ExpectedStringSerializer::class) val id: String,
    @Serializable(ExpectedStringSerializer::class) val uid: String,
    @SerialName("full_name") @Serializable(ExpectedStringSerializer::class) val fullName: String,
    @Serializable(ExpectedStringSerializer::class) val username: String,
    @SerialName("avatar_name") @Serializable(ExpectedStringSerializer::class) val avatarName: String,
    @SerialName("avatar_url") @Serializable(ExpectedStringSerializer::class) val avatarUrl: String?,
    @Serializable(ExpectedStringSerializer::class) val email: String,
    @SerialName("partner_personal_data") @Serializable(ExpectedBooleanSerializer::class) val partnerPersonalData: Boolean,
)
