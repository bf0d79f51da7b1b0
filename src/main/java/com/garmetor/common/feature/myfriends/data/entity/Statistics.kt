/*
 * Holds referral statistics decoded from snake_case JSON, with money amounts parsed into
 * BigDecimal by BigDecimalSerializer.
 */
package com.garmetor.common.feature.myfriends.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except conditionsLink accepts JSON null; conditionsLink must be a non-null string in
 * the payload.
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
    val conditionsLink: String,
)
