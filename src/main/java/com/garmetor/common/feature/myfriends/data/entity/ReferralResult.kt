package com.garmetor.common.feature.myfriends.data.entity

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralResult(
    val bonus: Bonus,
    val statistics: Statistics?,
    @SerialName("bring_friend")
    val bringFriends: List<@Contextual Any>?,
    @SerialName("condition")
    val conditions: List<@Contextual Any>,
    @SerialName("need_partnership_agreement")
    val needPartnershipAgreement: Boolean,
    @SerialName("need_deposit")
    val needDeposit: Boolean?,
)
