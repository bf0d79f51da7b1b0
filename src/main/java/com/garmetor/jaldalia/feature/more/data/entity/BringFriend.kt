/*
 * Holds one referred user decoded from snake_case JSON keys, with custom serializers turning the
 * registration date into LocalDateTime and the amount into BigDecimal.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import java.time.LocalDateTime
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only regDate accepts a JSON null; the other fields have no defaults, so each of their keys must
 * be present to decode.
 */
@Serializable
data class BringFriend(
    @SerialName("reg_date") @Serializable(with = LocalDateTimeSerializer::class) val regDate: LocalDateTime?,
    @SerialName("avatar") val avatar: Avatar,
    @SerialName("user_name") val userName: String,
    @SerialName("is_deposited") val isDeposited: Boolean,
    @SerialName("is_trading") val isTrading: Boolean,
    @SerialName("amount") @Serializable(with = BigDecimalSerializer::class) val amount: BigDecimal
)
