/*
 * Describes one wallet or payment method as decoded from JSON, with nested rules and card document
 * status.
 */
package com.garmetor.common.feature.finances.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Several properties take different JSON keys through SerialName, such as allow_for_view for
 * visible and card_docs for cardStatus. No property has a default, so by default decoding requires
 * every key, even for nullable ones.
 */
@Serializable
data class WalletModel(
    val id: Long,
    val number: String?,
    val name: String,
    val method: String,
    val description: String?,
    val purse: String?,
    val icon: String,
    val rules: WalletDetailsModel?,
    @SerialName("method_type")
    val methodType: String,
    @SerialName("allow_for_view")
    val visible: Boolean,
    @SerialName("allow_for_deposit")
    val allowForDeposit: Boolean?,
    @SerialName("allow_for_withdrawal")
    val allowForWithdrawal: Boolean?,
    @SerialName("card_action_name")
    val cardActionName: String,
    @SerialName("card_is_verified")
    val verified: Boolean?,
    @SerialName("card_docs")
    val cardStatus: CardStatus?,
    @SerialName("icon_svg")
    val iconSvg: String,
)
