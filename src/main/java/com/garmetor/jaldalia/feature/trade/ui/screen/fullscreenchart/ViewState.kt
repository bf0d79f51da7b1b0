/*
 * Holds the immutable state of the full-screen chart screen. It carries the chart configuration,
 * the list of opened trades and whether their bottom sheet is shown. Trading availability, the
 * trade being edited, the quick limits engine, instrument details and trailing stop input are
 * optional and null by default.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.fullscreenchart

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentDetails
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine

/**
 * chartConfig is the only field without a default value, so every state must be built with one.
 */
@Immutable
data class ViewState(
    val chartConfig: ChartConfig,
    val trades: List<ActiveTrade.Instrument.Opened> = emptyList(),
    val tradesBottomSheetVisible: Boolean = false,
    val tradingAvailability: TradingAvailability? = null,
    val tradeWithActiveLimits: ActiveTrade.Instrument.Opened? = null,
    val quickLimitsEngine: LimitsConfigurationEngine? = null,
    val instrument: InstrumentDetails? = null,
    val trailingStop: TextFieldValue? = null,
)
