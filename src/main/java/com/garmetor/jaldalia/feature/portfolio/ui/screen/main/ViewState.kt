/*
 * Render state holding the portfolio, which is null by default, and trading availability looked up
 * per symbol, which is empty by default.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.entity.Portfolio
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability

@Immutable
data class ViewState(
  val portfolio: Portfolio? = null,
  val tradingAvailability: Map<Symbol, TradingAvailability> =
    emptyMap()
)
