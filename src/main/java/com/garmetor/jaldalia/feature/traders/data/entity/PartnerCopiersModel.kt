package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonElement

/**
 * Keep the "referals" spelling in the serial name; decoding matches keys exactly.
 */
@Serializable
internal data class PartnerCopiersModel(
    val currency: String,
    val partners: List<JsonElement>,
    @SerialName("partner_total_count")
    val partnerTotalCount: Long,
    @SerialName("referals_total_count")
    val referralsTotalCount: Long
)
