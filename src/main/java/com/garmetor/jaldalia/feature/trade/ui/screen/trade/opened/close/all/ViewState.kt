/*
 * Holds the immutable state of the close-all screen: opened trades split into available and
 * unavailable lists, plus optional summary, commission and swap totals. The defaults describe an
 * empty screen that is not loading.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.opened.close.all

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradesSummary

@Immutable
data class ViewState(
  val availableTrades: List<ActiveTrade.Instrument.Opened> = emptyList(),
  val unavailableTrades: List<ActiveTrade.Instrument.Opened> = emptyList(),
  val summary: TradesSummary? = null,
  val totalCommission: Money? = null,
  val totalSwap: Money? = null,
  val isLoading: Boolean = false,
)
