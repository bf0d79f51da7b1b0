/*
 * Converts trade data between the trading websocket models and the trade domain entities, in both
 * directions. To build an ActiveTrade.Instrument, the code first finds the trade by order number
 * in an init snapshot. It looks in the main account or in a matching investment account, bundles
 * the trade with its instrument and account money figures, and passes that bundle to the trade's
 * own domain conversion along with live quotes. Outgoing create, update and close parameters are
 * flattened into request models. Decimals are written as plain strings, and a missing stop loss or
 * take profit is sent as zero.
 */
package com.garmetor.jaldalia.feature.trade.data.mappers

import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.websocket.data.calculation.TRADE_BUY_CMD
import com.garmetor.common.websocket.data.calculation.TRADE_BUY_ORDER_LIMIT_CMD
import com.garmetor.common.websocket.data.calculation.TRADE_BUY_ORDER_STOP_CMD
import com.garmetor.common.websocket.data.calculation.TRADE_SELL_CMD
import com.garmetor.common.websocket.data.calculation.TRADE_SELL_ORDER_LIMIT_CMD
import com.garmetor.common.websocket.data.calculation.TRADE_SELL_ORDER_STOP_CMD
import com.garmetor.common.websocket.data.entity.CloseTradeNetworkModel
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.OpenTradeNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradeNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.UpdateTradeNetworkModel
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.CloseTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.CreateTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.TrailingStop
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTradeParams
import java.math.BigDecimal

/**
 * Gives both account branches of extractTradeMapping one result shape, which
 * toActiveInstrumentTrade destructures by position.
 */
private data class TradeMapping(
    val trade: TradeNetworkModel,
    val instrument: InstrumentNetworkModel,
    val currency: Currency,
    val factor: BigDecimal,
    val balance: BigDecimal,
    val credit: BigDecimal
)

/**
 * Returns null when no account matches, when no trade has this order number, or when
 * selectInstrument finds nothing for the trade's symbol. Accounts are matched by comparing server
 * and login as strings.
 */
private fun TradingInitNetworkModel.extractTradeMapping(order: Long, accountId: AccountId): TradeMapping? {
    return if (account.server.toString() == accountId.server && account.login.toString() == accountId.login) {
        val trade = account.trades.find { it.order == order }
        val instrument = trade?.let { selectInstrument(it.symbol) }
        if (trade != null && instrument != null) {
            // The main account passes isCent == true, so a null isCent is treated as false. The
            // investment branch below builds its currency without that argument.
            TradeMapping(
                trade = trade,
                instrument = instrument,
                currency = Currency.fromCode(account.currency, 100, account.isCent == true),
                factor = account.factor,
                balance = account.balance,
                credit = account.credit
            )
        } else {
            null
        }
    } else {
        // Otherwise the trade belongs to one of the investment accounts
        val investmentAccount = investments.find {
            // Investment accounts are matched by the same server and login rule, and the first
            // match wins.
            it.server.toString() == accountId.server && it.login.toString() == accountId.login
        }
        val trade = investmentAccount?.trades?.find { it.order == order }
        val instrument = trade?.let { selectInstrument(it.symbol) }
        if (investmentAccount != null && trade != null && instrument != null) {
            TradeMapping(
                trade = trade,
                instrument = instrument,
                currency = Currency.fromCode(investmentAccount.currency, 100),
                factor = investmentAccount.factor,
                balance = investmentAccount.balance,
                credit = investmentAccount.credit
            )
        } else {
            null
        }
    }
}

fun TradingInitNetworkModel.toActiveInstrumentTrade(
    order: Long,
    accountId: AccountId,
    quotes: Map<String, QuoteNetworkModel>,
    instrumentIconCreator: InstrumentIconCreator,
    trailingStop: TrailingStop?
): ActiveTrade.Instrument? {
    // The destructuring order must follow TradeMapping's constructor order. Swapping balance and
    // credit there would still compile, because both are BigDecimal.
    return extractTradeMapping(order, accountId)?.let { (trade, instrument, currency, factor, balance, credit) ->
        val bid = when (trade.cmd) {
            in pendingTradeCmdRange -> quotes[trade.symbol]?.bid
            else -> null
        }
        // pendingTradeCurrentPrice is the symbol's bid only when cmd falls in pendingTradeCmdRange
        // and a quote exists for the symbol; otherwise it is null.
        trade.toDomainModel(
            instrument = instrument,
            currency = currency,
            factor = factor,
            balance = balance,
            credit = credit,
            instrumentCategory = instrument.category,
            digits = instrument.digits,
            pendingTradeCurrentPrice = bid,
            quotes = quotes,
            instrumentIconCreator = instrumentIconCreator,
            trailingStop = trailingStop
        )
    }
}

fun CreateTradeParams.toNetworkModel(): OpenTradeNetworkModel {
    // Market trades send no price, so the server fills at the current quote. Orders send
    // openingPrice in plain notation, so 1.2E+3 becomes "1200".
    val price = when (mode) {
        ActiveTrade.Instrument.Mode.Trade -> null
        ActiveTrade.Instrument.Mode.Order -> openingPrice.toPlainString()
    }

    val cmd = when (mode) {
        ActiveTrade.Instrument.Mode.Trade -> {
            when (direction) {
                ActiveTrade.Instrument.Direction.Buying -> TRADE_BUY_CMD
                ActiveTrade.Instrument.Direction.Selling -> TRADE_SELL_CMD
            }
        }

        // Pending order type depends on where the opening price sits relative to the current quote
        ActiveTrade.Instrument.Mode.Order -> {
            when (direction) {
                ActiveTrade.Instrument.Direction.Buying -> {
                    // Example: with ask 1.1050, a buy order at 1.1100 becomes a buy stop, while
                    // one at 1.1000 or exactly 1.1050 becomes a buy limit.
                    if (openingPrice > ask) {
                        TRADE_BUY_ORDER_STOP_CMD
                    } else {
                        TRADE_BUY_ORDER_LIMIT_CMD
                    }
                }

                ActiveTrade.Instrument.Direction.Selling -> {
                    // Sell orders are compared with the bid instead. Below the bid gives a sell
                    // stop; at or above the bid gives a sell limit.
                    if (openingPrice < bid) {
                        TRADE_SELL_ORDER_STOP_CMD
                    } else {
                        TRADE_SELL_ORDER_LIMIT_CMD
                    }
                }
            }
        }
    }

    // A null symbol is sent as an empty string, and a null stop loss or take profit is sent as
    // "0".
    return OpenTradeNetworkModel(
        server = account.server,
        login = account.login,
        symbol = symbol?.value.orEmpty(),
        volume = volume.toPlainString(),
        cmd = cmd,
        price = price,
        sl = stopLoss?.toPlainString() ?: BigDecimal.ZERO.toPlainString(),
        tp = takeProfit?.toPlainString() ?: BigDecimal.ZERO.toPlainString()
    )
}

/**
 * Unlike creation, the price is always sent. orderId picks the existing trade to modify.
 */
fun UpdateTradeParams.toNetworkModel(): UpdateTradeNetworkModel {
    return UpdateTradeNetworkModel(
        server = accountId.server,
        login = accountId.login,
        order = orderId,
        price = openingPrice.toPlainString(),
        volume = volume.toPlainString(),
        sl = stopLossClosePrice?.toPlainString() ?: BigDecimal.ZERO.toPlainString(),
        tp = takeProfitClosePrice?.toPlainString() ?: BigDecimal.ZERO.toPlainString()
    )
}

/**
 * Only the account and order id are sent to identify the position to close.
 */
fun CloseTradeParams.toNetworkModel(): CloseTradeNetworkModel {
    return CloseTradeNetworkModel(
        server = accountId.server,
        login = accountId.login,
        order = orderId
    )
}
