/*
 * Holds one referral record decoded from JSON with kotlinx.serialization. Each property is bound
 * to a snake_case key by @SerialName. Typed fields go through project serializers:
 * UserIdSerializer for the user id, LocalDateTimeSerializer for the date, and
 * ExpectedDoubleSerializer for the five account figures.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.data.network.serialization.ExpectedDoubleSerializer
import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import com.garmetor.core.data.network.serialization.UserIdSerializer
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under the default Json settings every key must be present
 * when decoding. Only avatarUrl, avatarName and date may hold JSON null; every other field must be
 * non-null. Here copyType is read as a String, while duration and refUid are Long values.
 */
@Serializable
data class ReferralModel(
    @SerialName("account")
    val account: String,
    @SerialName("user_id")
    @Serializable(with = UserIdSerializer::class)
    val userId: UserId,
    @SerialName("is_trader")
    val isTrader: Boolean,
    @SerialName("name")
    val name: String,
    @SerialName("avatar_url")
    val avatarUrl: String?,
    @SerialName("avatar_name")
    val avatarName: String?,
    @SerialName("date")
    @Serializable(with = LocalDateTimeSerializer::class)
    val date: LocalDateTime?,
    @SerialName("duration")
    val duration: Long,
    @SerialName("copy_type")
    val copyType: String,
    @SerialName("profit_sharing")
    @Serializable(with = ExpectedDoubleSerializer::class)
    val profitSharing: Double,
    @SerialName("pause")
    val pause: Boolean,
    @SerialName("floating_acc")
    @Serializable(with = ExpectedDoubleSerializer::class)
    val floatingAcc: Double,
    @SerialName("amount_acc")
    @Serializable(with = ExpectedDoubleSerializer::class)
    val amountAcc: Double,
    @SerialName("profit_acc")
    @Serializable(with = ExpectedDoubleSerializer::class)
    val profitAcc: Double,
    @SerialName("commission_acc")
    @Serializable(with = ExpectedDoubleSerializer::class)
    val commissionAcc: Double,
    @SerialName("ref_uid")
    val refUid: Long
)
