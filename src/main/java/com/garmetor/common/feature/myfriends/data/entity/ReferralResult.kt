/*
 * Describes a decoded referral payload whose bonus, conditions and agreement flag are required.
 */
package com.garmetor.common.feature.myfriends.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Statistics, the bring_friend list and need_deposit accept JSON null.
 */
@Serializable
data class ReferralResult(
    val bonus: Bonus,
    val statistics: Statistics?,
    @SerialName("bring_friend")
    val bringFriends: List<BringFriend>?,
    @SerialName("condition")
    val conditions: List<ConditionModel>,
    @SerialName("need_partnership_agreement")
    val needPartnershipAgreement: Boolean,
    @SerialName("need_deposit")
    val needDeposit: Boolean?,
)
