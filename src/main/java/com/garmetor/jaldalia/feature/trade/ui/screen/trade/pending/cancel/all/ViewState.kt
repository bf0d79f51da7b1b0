/*
 * Holds the screen state for cancelling all pending trades: pending instruments split into
 * available and unavailable lists, plus a loading flag.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.pending.cancel.all

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade

@Immutable
data class ViewState(
    val availableTrades: List<ActiveTrade.Instrument.Pending> = emptyList(),
    val unavailableTrades: List<ActiveTrade.Instrument.Pending> = emptyList(),
    val isLoading: Boolean = false
)
