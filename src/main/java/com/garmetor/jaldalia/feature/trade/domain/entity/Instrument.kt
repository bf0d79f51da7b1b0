/*
 * Bundles one instrument's quotes, price changes, trade volume limits, price precision fields and
 * display data into one immutable value, alongside its category set and integer trade-mode codes.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import java.math.BigDecimal

/**
 * Compose treats this value as unchanging, so any update must build a new instance, for example
 * through copy().
 */
@Immutable
data class Instrument(
    val symbol: Symbol,
    val symbolOriginal: SymbolOriginal,
    val icon: InstrumentIcon?,
    val bid: BigDecimal,
    val ask: BigDecimal,
    val startPrice: BigDecimal,
    val volatility: BigDecimal,
    val popularity: BigDecimal,
    val changingPercent: BigDecimal,
    val changingPoints: BigDecimal,
    val priceChangeStep: BigDecimal,
    val isFavorite: Boolean,
    val minTradeVolume: BigDecimal,
    val maxTradeVolume: BigDecimal,
    val tradeVolumeStep: BigDecimal,
    val category: Category,
    val description: String?,
    val chart: Graph?,
    val sentiment: InstrumentSentiment?,
    val tradingAvailability: TradingAvailability,
    val multiply: BigDecimal,
    val digits: Int,
    val point: BigDecimal,
) {
    enum class Category {
        Currency,
        Crypto,
        Commodities,
        CfdNyse,
        CfdNasdaq,
        CfdHkex,
        Index,
        CfdEpa
    }
}

/**
 * Trade modes are bare Int codes from 1 to 4, not an enum, so nothing here restricts values to
 * this set.
 */
const val TRADE_MODE_CLOSE = 3
const val TRADE_MODE_FULL = 4
const val TRADE_MODE_LONG = 1
const val TRADE_MODE_SHORT = 2
