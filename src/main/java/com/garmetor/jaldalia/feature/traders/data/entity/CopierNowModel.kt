/*
 * Holds a copier's current copying state, decoded by kotlinx.serialization from a JSON object
 * whose snake_case keys map onto the properties through @SerialName. It shares the identity and
 * avatar fields of CopierHistoryModel but has a single date with a duration instead of start and
 * end values.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.core.data.network.serialization.ExpectedDoubleSerializer
import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import com.garmetor.core.data.network.serialization.UserIdSerializer
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.garmetor.core.domain.entity.UserId

/**
 * Every Double here goes through ExpectedDoubleSerializer. With no defaults, each key, including
 * date and avatar_url, is required under default Json settings.
 */
@Serializable
data class CopierNowModel(
    @SerialName("user_id")
    @Serializable(with = UserIdSerializer::class)
    val userId: UserId,
    val name: String,
    @SerialName("avatar_url")
    val avatarUrl: String?,
    @SerialName("avatar_name")
    val avatarName: String,
    val currency: String,
    @Serializable(with = LocalDateTimeSerializer::class)
    val date: LocalDateTime?,
    val duration: Long,
    @SerialName("copy_type")
    val copyType: String,
    @SerialName("profit_sharing")
    @Serializable(with = ExpectedDoubleSerializer::class)
    val profitSharing: Double,
    @Serializable(with = ExpectedDoubleSerializer::class)
    val amount: Double,
    @Serializable(with = ExpectedDoubleSerializer::class)
    val floating: Double,
    @Serializable(with = ExpectedDoubleSerializer::class)
    val profit: Double,
    @Serializable(with = ExpectedDoubleSerializer::class)
    val commission: Double,
    val account: String,
    val pause: Boolean,
)
