/*
 * Holds the decoded referral payload, mapping snake_case JSON keys such as bring_friend and
 * condition onto the Kotlin property names.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only bonus, conditions and needPartnershipAgreement reject a JSON null; the other three fields
 * accept one.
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
    val needDeposit: Boolean?
)
