package com.garmetor.jaldalia.feature.trade.domain.entity

import java.math.BigDecimal

/**
 * Clamps to the bounds chosen by threshold; Kotlin's coerceIn throws IllegalArgumentException if
 * the minimum exceeds the maximum.
 */
fun BigDecimal.coerceIn(
    restrictions: TradeLimit.Restrictions,
    threshold: TradeLimit.Threshold,
): BigDecimal {
    return when (threshold) {
        TradeLimit.Threshold.Margin -> coerceIn(
            minimumValue = restrictions.marginMin,
            maximumValue = restrictions.marginMax
        )

        TradeLimit.Threshold.PriceChange -> coerceIn(
            minimumValue = restrictions.priceChangeMin,
            maximumValue = restrictions.priceChangeMax
        )

        TradeLimit.Threshold.Price -> coerceIn(
            minimumValue = restrictions.priceMin,
            maximumValue = restrictions.priceMax
        )
    }
}
