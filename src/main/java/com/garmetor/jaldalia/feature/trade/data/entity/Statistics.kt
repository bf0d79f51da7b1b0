package com.garmetor.jaldalia.feature.trade.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * Daily goes through DailySerializer and maps each date to its profit; total is a BigDecimal written by
 * BigDecimalSerializer.
 */
@Serializable
data class Statistics(
    val currency: String,
    @Serializable(with = DailySerializer::class)
    val daily: Map<LocalDate, BigDecimal>,
    @Serializable(with = BigDecimalSerializer::class)
    val total: BigDecimal
) {
    // All fields stay required in the serial form; this constructor only fills local defaults.
    constructor(daily: Map<LocalDate, BigDecimal>) : this("USD", daily, BigDecimal.ZERO)
}
