/*
 * Builds an ActiveTrade.Instrument from a trading-init snapshot, the latest quotes and an optional
 * trailing stop. The order, account and repository are fixed at construction, so each call passes
 * only the changing data, and toActiveInstrumentTrade does the conversion.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.jaldalia.feature.trade.data.mappers.toActiveInstrumentTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder
import com.garmetor.jaldalia.feature.trade.domain.entity.TrailingStop

internal class ActiveTradeInstrumentMapper(
    private val orderId: TradeOrder,
    private val accountId: AccountId,
    private val repository: TradeDataRepository
) {

    /**
     * Reads instrumentIconCreator from the repository on every call instead of keeping a copy, and
     * passes a null stop straight through.
     */
    suspend operator fun invoke(
        trading: TradingInitNetworkModel,
        quotes: Map<String, QuoteNetworkModel>,
        stop: TrailingStop?
    ): ActiveTrade.Instrument =
        trading.toActiveInstrumentTrade(
            orderId,
            accountId,
            quotes,
            repository.instrumentIconCreator,
            stop
        )

}
