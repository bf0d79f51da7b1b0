/*
 * Defines a closed set of four outcomes, each a data class holding only the value that case needs,
 * so a when over MarketResult can be exhaustive without an else branch.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.main

import androidx.compose.runtime.Immutable

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.entity.StockType

@Immutable
public sealed interface MarketResult {

  @Immutable
  public data class AnalyticsList(
      val tab: MarketTab,
  ) : MarketResult

  @Immutable
  public data class AnalyticsDetails(
      val analytics: Analytics,
  ) : MarketResult

  /**
   * Only this case carries two values: the tab and the stock type together.
   */
  @Immutable
  public data class InstrumentsList(
      val tab: MarketTab,
      val stock: StockType,
  ) : MarketResult

  @Immutable
  public data class InstrumentDetails(
      val symbol: Symbol,
  ) : MarketResult
}
