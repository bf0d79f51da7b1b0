/*
 * Holds one set of decimal trading figures, used as the map values inside
 * TradingStatisticsNetworkModel rather than sent as a response itself.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * Every decimal field, and each chart point, goes through BigDecimalSerializer; only trend may be
 * null.
 */
@Serializable
data class TradingStatistics(
    @Serializable(with = BigDecimalSerializer::class)
    val price: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val volatility: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val trend: BigDecimal?,
    @Serializable(with = BigDecimalSerializer::class)
    val popularity: BigDecimal,
    val chart: List<@Serializable(with = BigDecimalSerializer::class) BigDecimal>
)
