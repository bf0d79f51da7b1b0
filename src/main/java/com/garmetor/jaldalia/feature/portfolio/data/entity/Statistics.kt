/*
 * Serializable statistics model holding a currency code, a map of per-date BigDecimal amounts and
 * a BigDecimal total. The map keys go through DailySerializer and the values through
 * BigDecimalSerializer.
 */
package com.garmetor.jaldalia.feature.portfolio.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import com.garmetor.jaldalia.feature.portfolio.data.serializer.DailySerializer
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.time.LocalDate

/**
 * The total is stored as given and is never computed from the daily entries, so the two can
 * disagree.
 */
@Serializable
public data class Statistics(
    public val currency: String,
    @Serializable(with = DailySerializer::class)
    public val daily: Map<LocalDate, @Serializable(with = BigDecimalSerializer::class) BigDecimal>,
    @Serializable(BigDecimalSerializer::class)
    public val total: BigDecimal
) {
    // Defaults to USD with a zero total
    public constructor(daily: Map<LocalDate, BigDecimal>) : this("USD", daily, BigDecimal.ZERO)
}
