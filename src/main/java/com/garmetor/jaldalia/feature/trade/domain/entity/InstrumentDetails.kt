/*
 * Holds one trading instrument's quotes, trading sessions, swap, lot and margin settings as a
 * single immutable value, together with the enums for swap mode, margin mode and category. It has
 * no behaviour of its own: equality, hashing and copy come from the data class properties, so two
 * instances with equal fields count as equal.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalTime
import kotlin.ranges.ClosedRange

/**
 * This annotation is a promise to Compose that no property changes after construction, so a caller
 * must not pass in mutable collections for marketSessions and then change them.
 */
@Immutable
data class InstrumentDetails(
    val symbol: Symbol,
    val symbolOriginal: SymbolOriginal,
    val marginCurrency: String,
    val profitCurrency: String,
    val bid: BigDecimal,
    val ask: BigDecimal,
    val startPrice: BigDecimal,
    val volatility: BigDecimal,
    val popularity: BigDecimal,
    val spread: BigDecimal,
    val sentiment: InstrumentSentiment?,
    val marketSessions: Map<DayOfWeek,List<ClosedRange<LocalTime>>>,
    val changingPercent: BigDecimal,
    val changingPoints: BigDecimal,
    val isFavorite: Boolean,
    val description: String? = null,
    val units: String?,
    val swapMode: SwapMode,
    val swapLong: BigDecimal,
    val swapShort: BigDecimal,
    val tripleSwapDay: DayOfWeek,
    val onePointCost: Money,
    val lotMin: BigDecimal,
    val lotMax: BigDecimal,
    val lotStep: BigDecimal,
    val contractSize: BigDecimal,
    val marginRate: BigDecimal,
    val marginMode: MarginMode,
    val category: Category,
    val icon: InstrumentIcon,
    val leverage: BigDecimal,
    val point: BigDecimal,
) {
    enum class SwapMode {
        Disabled,
        Point,
        BaseCurrency,
        MarginCurrency,
        GroupCurrency,
        PercentCurrent,
        PercentOpen,
        ReopenByClose,
        ReopenByBid,
        ProfitCurrency,
    }

    enum class MarginMode {
        Forex,
        Futures,
        Cfd,
        CfdIndex,
        CfdLeverage,
        ForexNoLeverage,
    }

    /**
     * Unknown and Favorite are plain constants here; nothing in this class chooses or assigns
     * them.
     */
    enum class Category {
        Currency,
        Crypto,
        Commodities,
        CfdNyse,
        CfdHkex,
        CfdNasdaq,
        Index,
        CfdEpa,
        Favorite,
        Unknown,
    }
}
