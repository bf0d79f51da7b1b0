/*
 * Three immutable outcomes a fullscreen chart can report, each carrying the opened instrument
 * trade it concerns: show its details, close it, or change it.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.fullscreenchart

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade

@Immutable
public sealed interface FullscreenChartResult {
    @Immutable
    public data class TradeDetails(val trade: ActiveTrade.Instrument.Opened) : FullscreenChartResult
    @Immutable
    public data class CloseTrade(val trade: ActiveTrade.Instrument.Opened) : FullscreenChartResult
    @Immutable
    public data class ChangeTrade(val trade: ActiveTrade.Instrument.Opened) : FullscreenChartResult
}
