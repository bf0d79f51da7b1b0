/*
 * Holds one copier history entry, decoded by kotlinx.serialization from a JSON object whose
 * snake_case keys map onto the properties through @SerialName. The user id, both dates, both
 * profit snapshots and the commission are read by custom serializers from core rather than by the
 * built-in ones.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.core.data.network.entity.PolymorphicValue
import com.garmetor.core.data.network.serialization.ExpectedDoubleSerializer
import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer
import com.garmetor.core.data.network.serialization.UserIdSerializer
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.garmetor.core.domain.entity.UserId

/**
 * No property has a default, so under default Json settings every key must be present, nullable
 * ones included. Profit uses built-in Double decoding while commission goes through
 * ExpectedDoubleSerializer, so the two fields may accept different JSON forms.
 */
@Serializable
data class CopierHistoryModel(
    @SerialName("user_id")
    @Serializable(with = UserIdSerializer::class)
    val userId: UserId,
    val name: String,
    @SerialName("avatar_url")
    val avatarUrl: String?,
    @SerialName("avatar_name")
    val avatarName: String,
    @SerialName("date_start")
    @Serializable(with = LocalDateTimeSerializer::class)
    val dateStart: LocalDateTime?,
    @SerialName("date_end")
    @Serializable(with =  LocalDateTimeSerializer::class)
    val dateEnd: LocalDateTime?,
    @SerialName("profit_start")
    @Serializable(with = PolymorphicValueSerializer::class)
    val profitStart: PolymorphicValue,
    @SerialName("profit_end")
    @Serializable(with = PolymorphicValueSerializer::class)
    val profitEnd: PolymorphicValue,
    val profit: Double,
    @Serializable(with = ExpectedDoubleSerializer::class)
    val commission: Double,
    val currency: String,
)
