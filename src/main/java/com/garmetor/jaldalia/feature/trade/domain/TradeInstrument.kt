/*
 * Finds the active-trade instrument holding a given order, searching opened trades before pending
 * ones and returning null if neither matches.
 */
package com.garmetor.jaldalia.feature.trade.domain

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.Portfolio
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder

internal fun Portfolio.findTradeInstrument(order: TradeOrder): ActiveTrade.Instrument? =
    openedTrades.find { it.order == order } ?: pendingTrades.find { it.order == order }
