package com.garmetor.jaldalia.feature.trade.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * Daily goes through DailySerializer and may map a key to null; total is a BigDecimal written by
 * BigDecimalSerializer.
 */
@Serializable
data class Statistics(
    val currency: String,
    @Serializable(with = DailySerializer::class)
    val daily: Map<String, Statistic?>,
    @Serializable(with = BigDecimalSerializer::class)
    val total: BigDecimal
) {
    // All fields stay required in the serial form; this constructor only fills local defaults.
    constructor(daily: Map<String, Statistic?>) : this("USD", daily, BigDecimal.ZERO)
}
