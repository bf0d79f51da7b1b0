/*
 * Bundles a user's profile as one immutable value: identity, display fields, profit figures,
 * copied and managed money, trader settings and the instrument breakdown. Eleven of the fields are
 * nullable, so any code that reads this value has to handle absent data. Money amounts use the
 * Money type, while profit figures are plain BigDecimal values.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.traders.domain.entity.InstrumentsDistribution
import com.garmetor.jaldalia.feature.traders.domain.entity.Statistics
import com.garmetor.jaldalia.feature.traders.domain.entity.TradingInstrument
import java.math.BigDecimal

@Immutable
data class AboutUser(
  val id: UserId,
  val statistics: List<Statistics>,
  val username: String,
  val fullName: String?,
  val profit: BigDecimal,
  val profitDayChange: BigDecimal,
  val avatarUrl: UrlPath?,
  val avatarName: String?,
  val profitSharing: Int,
  val copingCount: Int,
  val risk: Int?,
  val fundsUnderManagement: Money,
  val countryName: String?,
  val days: Int,
  val tradesTypeTotal: Int,
  val equity: String,
  val currency: Currency,
  val moneyCopied: Money,
  val traderEquity: Money,
  val about: String?,
  val canBeTrader: Boolean,
  val showName: Boolean,
  val affiliateCommission: Int?,
  val minimumInvestment: Int?,
  val publicLink: String?,
  val accountDigits: Int?,
  val tradingInstruments: List<TradingInstrument>,
  val instrumentsDistribution: InstrumentsDistribution?,
)
