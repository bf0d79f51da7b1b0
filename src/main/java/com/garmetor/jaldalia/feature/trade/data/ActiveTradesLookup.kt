/*
 * Picks the trades in a trading init snapshot whose order value equals that of any given order,
 * and turns each into a domain model. Each model carries the account currency, factor, balance and
 * credit, the instrument category and the quote map. Trades whose symbol resolves to no instrument
 * are dropped.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.jaldalia.feature.trade.data.mappers.pendingTradeCmdRange
import com.garmetor.jaldalia.feature.trade.data.mappers.toDomainModel
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder

/**
 * Matching uses any(), so duplicate orders in the list never duplicate a trade. The cost grows
 * with trades times orders.
 */
private class ActiveTradesLookup(
    private val orders: List<TradeOrder>,
    private val repository: TradeDataRepository
) {
    /**
     * Selects the account trades that match the given orders and maps
     * them to domain models, skipping trades without a known instrument.
     */
    suspend operator fun invoke(model: TradingInitNetworkModel, map: Map<String, QuoteNetworkModel>) =
        model.account.trades.filter { trade -> orders.any { trade.order == it.value } }
            .mapNotNull { trade ->
                val instrument = model.selectInstrument(trade.symbol) ?: return@mapNotNull null
                // A null isCent counts as not cent. The currency depends only on the account, so
                // it is the same for every trade in one call.
                val currency = Currency.fromCode(model.account.currency, 100, model.account.isCent == true)
                val balance = model.account.balance
                val credit = model.account.credit
                val profitMode = instrument.category

                val quote = map[instrument.symbol]
                // Only commands in pendingTradeCmdRange get the current bid. Other trades, and
                // pending trades with no quote for the symbol, pass a null price.
                val price = if (trade.cmd in pendingTradeCmdRange) quote?.bid else null

                trade.toDomainModel(
                    instrument, currency, model.account.factor, balance, credit, profitMode,
                    null, price, map, repository.instrumentIconCreator
                )
            }
}
