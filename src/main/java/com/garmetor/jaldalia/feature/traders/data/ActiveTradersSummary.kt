/*
 * Builds a trades summary from a trading-init snapshot and a quote map. Investments of the listed
 * users that are in copying status become copying trades, and those trades are summarised together
 * with the same quotes.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.trade.data.mappers.extractCopyingTradesSummary
import com.garmetor.jaldalia.feature.trade.data.mappers.toDomainCopyingTradeModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradesSummary

/**
 * Получение сводной информации по активным сделкам с трейдером
 */
internal class ActiveTradersSummary(private val ids: List<UserId>) {

    suspend operator fun invoke(
        data: TradingInitNetworkModel,
        quotes: Map<String, QuoteNetworkModel>
    ): TradesSummary {
        // Keeps only investments whose user is in ids and whose status equals
        // TRADE_COPYING_STATUS; an empty ids list therefore gives no trades.
        val investmentList = data.investments
            .filter { ids.contains(it.userId) && it.status == TRADE_COPYING_STATUS }

        // Investments that the mapper turns into null are dropped rather than failing the whole
        // summary.
        val trades: List<ActiveTrade.Copying> = investmentList.mapNotNull {
            it.toDomainCopyingTradeModel(data, quotes)
        }

        return data.extractCopyingTradesSummary(trades, quotes)
    }
}
