/*
 * Holds a trader's profile as one value object, with equity amounts as Money, profit figures as
 * BigDecimal and counts as Long. The nullable fields can be absent, while the two lists may be
 * empty but are never null.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import java.math.BigDecimal

/**
 * Declaring the class immutable lets Compose treat instances as stable, so it can skip recomposing
 * readers when an equal instance is passed again.
 */
@Immutable
data class About(
    val about: String?,
    val canBeTrader: Boolean,
    val currency: Currency,
    val days: Long,
    val equity: String,
    val investorsCount: Long?,
    val investorsEquity: Money,
    val minInvestment: Long?,
    val profit: BigDecimal,
    val profitPartnerSharing: Long?,
    val profitSharing: Long?,
    val profitDayChange: BigDecimal,
    val publicLink: String?,
    val risk: Long?,
    val showName: Boolean,
    val traderEquity: Money,
    val statistics: List<Statistics>,
    val tradingInstruments: List<TradingInstrument>,
    val instrumentsDistribution: InstrumentsDistribution?
)
