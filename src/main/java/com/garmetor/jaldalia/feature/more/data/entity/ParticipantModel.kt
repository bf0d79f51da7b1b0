/*
 * Describes one participant entry decoded from JSON with kotlinx.serialization.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only prizeAmount and avatarUrl accept null, and prizeAmount arrives as text rather than a
 * number.
 */
@Serializable
data class ParticipantModel(
    val nickname: String,
    @SerialName("account_number")
    val accountNumber: Long,
    val profit: Double,
    val risk: Long,
    val leverage: Long,
    val equity: Double,
    val balance: Double,
    @SerialName("prize_amount")
    val prizeAmount: String?,
    @SerialName("avatar_name")
    val avatarName: String,
    @SerialName("avatar_url")
    val avatarUrl: String?,
)
