/*
 * Holds one partner record decoded with kotlinx.serialization, together with its list of referred
 * investors; most JSON keys match the property names, except three that take snake_case keys set
 * by SerialName.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.core.data.network.serialization.ExpectedDoubleSerializer
import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key must be present in the JSON. Only avatarUrl, avatarName
 * and regDate may hold null.
 */
@Serializable
data class PartnerModel(
    val fullName: String,
    val userName: String,
    @SerialName("avatar_url") val avatarUrl: String?,
    @SerialName("avatar_name") val avatarName: String?,
    val email: String,
    @Serializable(LocalDateTimeSerializer::class) val regDate: LocalDateTime?,
    val regDateFormat: String,
    val clientUid: String,
    val country: String,
    @SerialName("country_name") val countryName: String,
    val commissionPercent: Long,
    @Serializable(ExpectedDoubleSerializer::class) val commission: Double,
    val commissionFormat: String,
    val investorsCount: Long,
    val investors: List<ReferralModel>
)
