/*
 * Binds a fixed list of orders, so that each new trading snapshot and quote map can be reduced to
 * an active-trades summary by extractActiveTradesSummary. It keeps no other state and caches
 * nothing between calls.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.jaldalia.feature.trade.data.mappers.extractActiveTradesSummary
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder
import com.garmetor.jaldalia.feature.trade.domain.entity.TradesSummary

private class TradesSummaryCalculation(
    private val orders: List<TradeOrder>,
) {
    suspend operator fun invoke(
        model: TradingInitNetworkModel,
        map: Map<String, QuoteNetworkModel>,
    ): TradesSummary = model.extractActiveTradesSummary(orders, map)
}
