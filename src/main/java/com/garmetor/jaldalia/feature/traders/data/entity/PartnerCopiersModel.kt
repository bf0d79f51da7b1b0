/*
 * Deserializes partner copier data: a currency string, the partner list, and partner and referral
 * totals read from snake_case keys.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class PartnerCopiersModel(
    val currency: String,
    val partners: List<PartnerModel>,
    @SerialName("partner_total_count")
    val partnerTotalCount: Long,
    @SerialName("referals_total_count")
    val referralsTotalCount: Long
)
