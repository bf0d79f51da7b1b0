/*
 * Gives a copy of the view state with its trades replaced by the given opened-trade list; an empty
 * list is stored as is.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade

internal suspend fun ViewState.withOpenedTrades(
    trades: List<ActiveTrade.Instrument.Opened>
) = copy(
    trades = trades
)
