/*
 * Declares the market data contract as three streams (analytics grouped by category, signals keyed
 * by symbol, and the instrument list), plus calls that page analytics in and report pagination
 * state and trade cost per request.
 */
package com.garmetor.jaldalia.feature.market.domain

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

interface MarketRepository {

  val analytics: Flow<Map<Analytics.Category, List<Analytics>>>
  val signals: Flow<Map<Symbol, Signal>>

  val instruments: Flow<List<Instrument>>

  fun setSignalsPeriod()

  /**
   * Returns nothing, so whatever it loads can reach callers only through the repository's flows.
   */
  suspend fun fetchAnalytics(
    category: Analytics.Category,
    page: Int,
    cacheStrategy: CacheStrategy,
  )

  fun analyticsPagination(
    category: Analytics.Category,
  ): Flow<PaginationInfo?>

  fun tradeCost(
    symbol: Symbol,
    volume: BigDecimal,
    type: ActiveTrade.Instrument.Direction,
  ): Flow<Money?>

}
