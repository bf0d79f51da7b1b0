/*
 * Describes one entry of a referral list decoded with kotlinx.serialization, mapping snake_case
 * JSON keys to properties and using custom serializers for the date and the amount.
 */
package com.garmetor.common.feature.myfriends.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only regDate accepts a JSON null; the other properties are non-null and have no defaults.
 */
@Serializable
data class BringFriend(
    @SerialName("reg_date")
    @Serializable(LocalDateTimeSerializer::class)
    val regDate: LocalDateTime?,

    val avatar: Avatar,
    @SerialName("user_name")
    val userName: String,

    @SerialName("is_deposited")
    val isDeposited: Boolean,

    @SerialName("is_trading")
    val isTrading: Boolean,

    @Serializable(BigDecimalSerializer::class)
    val amount: BigDecimal,
)
