/*
 * Holds a sale and a purchase amount decoded from network data, each read as a BigDecimal through
 * BigDecimalSerializer.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
data class MarketSentimentNetworkModel(
    @Serializable(with = BigDecimalSerializer::class)
    val sale: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val purchase: BigDecimal,
)
