/*
 * Models a finished trade as a sealed interface: both variants shown share open and close times,
 * profit and currency, so callers can read those directly and use a `when` over the variants for
 * the rest.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * Marks instances as unchanging for Compose, so equal values can let it skip recomposition.
 */
@Immutable
sealed interface ClosedTrade {
    val openTime: LocalDateTime
    val closeTime: LocalDateTime
    val profit: Money
    val currency: Currency

    /**
     * Three-value colour tag stored in Instrument.tradeColor.
     */
    enum class Color {
        Green, Red, Default
    }

    /**
     * A trade on a single instrument. stopLoss, takeProfit and digits are nullable and may be
     * absent. Volume and prices are plain BigDecimal, while swaps and commission carry Money.
     */
    @Immutable
    data class Instrument(
        override val openTime: LocalDateTime,
        override val closeTime: LocalDateTime,
        override val profit: Money,
        override val currency: Currency,

        val order: TradeOrder,
        val symbol: String,
        val symbolOriginal: String,
        val icon: InstrumentIcon,
        val tradeType: String,
        val tradeColor: Color,
        val volume: BigDecimal,
        val openPrice: BigDecimal,
        val closePrice: BigDecimal,
        val swaps: Money,
        val commission: Money,
        val stopLoss: BigDecimal?,
        val takeProfit: BigDecimal?,
        val digits: Int?,
    ) : ClosedTrade

    /**
     * Unlike Instrument, volume here is Money rather than a BigDecimal, and the avatar URL and
     * name are both optional.
     */
    @Immutable
    data class Copying(
        override val openTime: LocalDateTime,
        override val closeTime: LocalDateTime,
        override val profit: Money,
        override val currency: Currency,

        val userId: UserId,
        val username: String,
        val avatarUrl: UrlPath?,
        val avatarName: String?,
        val volume: Money,
        val openProfitPercent: BigDecimal,
        val closeProfitPercent: BigDecimal,
        val stopLoss: BigDecimal?,
        val takeProfit: BigDecimal?,
    ) : ClosedTrade
}
