package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade

/**
 * Keeps the order of a [pending][ActiveTrade.Instrument.Pending] trade as the deferred trade
 * order. Other trades leave the state unchanged.
 */
internal fun applyPendingTradeOrder(state: ViewState, trade: ActiveTrade): ViewState = if (trade is ActiveTrade.Instrument.Pending) {
    state.copy(visiblePendingTradeDetailsId = trade.order)
} else {
    // Trades that are not pending keep any earlier deferred order instead of clearing it.
    state
}
