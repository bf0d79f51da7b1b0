/*
 * Models take-profit and stop-loss limits as margin, price-change and price amounts, and clamps
 * one amount into bounds chosen by Threshold. Restrictions holds those bounds; RestrictionsParams
 * and CalculationParams bundle trade inputs with a limit type or an existing limit, and
 * ChartConfiguration carries one limit's data for a chart.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.Symbol
import java.math.BigDecimal

/**
 * Clamps the receiver with the standard coerceIn, where a null bound leaves that side open: 150
 * with Price bounds 10 to 100 gives 100, and with priceMax null stays 150. A minimum above its
 * maximum makes the standard call throw IllegalArgumentException.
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

@Immutable
data class TradeLimit(
    val margin: BigDecimal = BigDecimal.ZERO,
    val priceChange: BigDecimal = BigDecimal.ZERO,
    val price: BigDecimal = BigDecimal.ZERO,
    val priceChangeStep: BigDecimal = BigDecimal.ZERO,
    val type: Type,
    val hasError: Boolean = false
) {

    /**
     * Only the margin bounds and the upper bounds may be null, meaning no limit on that side;
     * price change and price always have a lower bound.
     */
    @Immutable
    data class Restrictions(
        val marginMin: BigDecimal?,
        val marginMax: BigDecimal?,
        val priceChangeMin: BigDecimal,
        val priceChangeMax: BigDecimal?,
        val priceMin: BigDecimal,
        val priceMax: BigDecimal?
    )

    data class RestrictionsParams(
        val symbol: Symbol,
        val direction: ActiveTrade.Instrument.Direction,
        val mode: ActiveTrade.Instrument.Mode,
        val volume: BigDecimal,
        val openingPrice: BigDecimal?,
        val limitType: Type
    )

    data class CalculationParams(
        val symbol: Symbol,
        val direction: ActiveTrade.Instrument.Direction,
        val mode: ActiveTrade.Instrument.Mode,
        val volume: BigDecimal,
        val openingPrice: BigDecimal?,
        val limit: TradeLimit
    )

    @Immutable
    data class ChartConfiguration(
        val type: Type,
        val symbol: Symbol,
        val isAvailable: Boolean,
        val threshold: Threshold,
        val value: BigDecimal,
        val direction: ActiveTrade.Instrument.Direction,
        val openPrice: BigDecimal?,
        val volume: BigDecimal?,
        val accountId: AccountId?,
        val order: TradeOrder?
    )

    enum class Type { TakeProfit, StopLoss }
    enum class Threshold { Margin, PriceChange, Price }
}
