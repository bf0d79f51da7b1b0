/*
 * Serializable pair of sale and purchase sentiment values, both decoded as BigDecimal through the
 * shared BigDecimalSerializer.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
data class MarketSentimentNetworkModel(
    @Serializable(with = BigDecimalSerializer::class)
    val sale: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val purchase: BigDecimal
)
