/*
 * Holds three required BigDecimal amounts, each decoded through BigDecimalSerializer; deposit and
 * receive keep their JSON names, while friend_bonus fills friendBonus.
 */
package com.garmetor.common.feature.myfriends.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
data class Bonus(
    @Serializable(BigDecimalSerializer::class)
    val deposit: BigDecimal,
    @Serializable(BigDecimalSerializer::class)
    val receive: BigDecimal,
    @SerialName("friend_bonus")
    @Serializable(BigDecimalSerializer::class)
    val friendBonus: BigDecimal
)
