/*
 * Carries everything known about one trader as a single immutable value: identity and avatar,
 * equity amounts as Money, counters and percentages as Int, profit figures as BigDecimal, and
 * per-instrument breakdowns with a currency.
 */
package app.ralvovo.model

import currency2.Currency2
import currency2.Money
import values.AvatarUrl
import values.TraderId
import java.math.BigDecimal

/**
 * The nullable fields are fullName, avatarUrl, avatarName and instrumentsDistribution; statistics
 * and tradingInstruments are non-null lists, so code that reads them tests for emptiness rather
 * than null.
 */
data class TraderDetails(
    val id: TraderId,
    val username: String,
    val fullName: String?,
    val avatarUrl: AvatarUrl?,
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
    val statistics: List<TraderDetailsStatistics>,
    val tradingInstruments: List<TradingInstrument>,
    val instrumentsDistribution: InstrumentsDistribution?,
    val profit: BigDecimal,
    val dailyProfitChangePercent: BigDecimal,
    val copying: Boolean,
    val currency: Currency2
)
