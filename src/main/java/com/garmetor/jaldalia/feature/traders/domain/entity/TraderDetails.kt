/*
 * Bundles one trader's profile, Money amounts, counts, percentages, statistics and instrument
 * lists into a single immutable value for display.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import java.math.BigDecimal

@Immutable
data class TraderDetails(
    val id: UserId,
    val username: String,
    val fullName: String?,
    val avatarUrl: UrlPath?,
    val avatarName: String?,
    val investorsEquity: Money,
    val traderEquity: Money,
    val managedEquity: Money,
    val investorsCount: Int,
    val profitSharingPercents: Int,
    val risk: Int,
    val countryName: String,
    val days: Int,
    val tradesCount: Int,
    val minInvestment: Money,
    val about: String,
    val isFavorite: Boolean,
    val statistics: List<Statistics>,
    val tradingInstruments: List<TradingInstrument>,
    val instrumentsDistribution: InstrumentsDistribution?,
    val profit: BigDecimal,
    val dailyProfitChangePercent: BigDecimal,
    val copying: Boolean,
    val currency: Currency,
)
