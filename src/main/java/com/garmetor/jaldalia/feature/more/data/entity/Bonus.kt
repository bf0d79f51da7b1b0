/*
 * Decodes three amounts into BigDecimal fields, each through BigDecimalSerializer, with the JSON
 * key friend_bonus filling friendBonus.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field is nullable or has a default, so decoding fails if any amount is missing.
 */
@Serializable
data class Bonus(
    @Serializable(BigDecimalSerializer::class) val deposit: BigDecimal,
    @Serializable(BigDecimalSerializer::class) val receive: BigDecimal,

    @Serializable(BigDecimalSerializer::class)
    @SerialName("friend_bonus")
    val friendBonus: BigDecimal
)
