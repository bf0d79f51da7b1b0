/*
 * Decodes referral statistics; the held and received amounts pass through BigDecimalSerializer
 * into BigDecimal values.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * Only conditionsLink rejects a JSON null, while the activation count, both amounts and the copy
 * link accept one.
 */
@Serializable
data class Statistics(
    val activations: Long?,
    @SerialName("amount_hold")
    @Serializable(with = BigDecimalSerializer::class)
    val amountHold: BigDecimal?,
    @SerialName("amount_received")
    @Serializable(with = BigDecimalSerializer::class)
    val amountReceived: BigDecimal?,
    @SerialName("copy_link")
    val copyLink: String?,
    @SerialName("conditions_link")
    val conditionsLink: String
)
