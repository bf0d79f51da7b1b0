/*
 * Converts websocket models of open positions and copy investments into domain ActiveTrade
 * entries. The command number decides whether a trade is mapped as an opened market trade or a
 * pending order, and whether it is a buy or a sell. readOrderTypeByCmd then marks each pending
 * order as stop or limit. Copy investments are mapped separately, folding the live profit of their
 * inner trades into balance and closed profit. Trade amounts arrive scaled by factor and are
 * divided by it before being wrapped in Money, and inputs that cannot be classified yield null.
 */
package com.garmetor.jaldalia.feature.trade.data.mappers

import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.websocket.data.calculation.TRADE_BUY_CMD
import com.garmetor.common.websocket.data.calculation.TRADE_BUY_ORDER_LIMIT_CMD
import com.garmetor.common.websocket.data.calculation.TRADE_BUY_ORDER_STOP_CMD
import com.garmetor.common.websocket.data.calculation.TRADE_SELL_ORDER_STOP_CMD
import com.garmetor.common.websocket.data.calculation.buyingCmds
import com.garmetor.common.websocket.data.calculation.effectiveProfit
import com.garmetor.common.websocket.data.calculation.profit
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradeNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.detaching
import com.garmetor.common.websocket.data.entity.isPause
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.isZero
import com.garmetor.core.domain.safeDivide
import com.garmetor.core.domain.toPercentageOf
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder
import com.garmetor.jaldalia.feature.trade.domain.entity.TrailingStop
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

// Commands 0..1 are opened market trades, 2..7 are pending orders
val activeTradeCmdRange = 0..1

val pendingTradeCmdRange = 2..7

/**
 * Only TRADE_BUY_CMD counts as buying among opened trades, so any other command in
 * activeTradeCmdRange maps to Selling.
 */
val activeTradeBuyingCmds = setOf(TRADE_BUY_CMD)

/**
 * Pending commands in this set map to Buying, and every other command in pendingTradeCmdRange maps
 * to Selling.
 */
val pendingTradeBuyingCmds = setOf(TRADE_BUY_ORDER_LIMIT_CMD, TRADE_BUY_ORDER_STOP_CMD, 6)

/**
 * Only the two stop-order commands give Stop; every other value, including commands outside the
 * pending range, falls back to Limit.
 */
fun readOrderTypeByCmd(cmd: Int): ActiveTrade.Instrument.Pending.Type {
    return when (cmd) {
        TRADE_BUY_ORDER_STOP_CMD, TRADE_SELL_ORDER_STOP_CMD -> ActiveTrade.Instrument.Pending.Type.Stop
        else -> ActiveTrade.Instrument.Pending.Type.Limit
    }
}

/**
 * Returns null when the currency code is empty. For example, with balance 1100, profitClosed 100
 * and tradesProfit 50, volume is 1150, profit is 150, and 150 is taken as a percentage of 1000,
 * that is balance less closed profit.
 */
fun InvestmentNetworkModel.toDomainCopyingTradeModel(
    tradingInit: TradingInitNetworkModel,
    quotes: Map<String, QuoteNetworkModel>
): ActiveTrade.Copying? {
    return if (currency.isNotEmpty()) {
        val currency = Currency.fromCode(currency, 100)
        // Starting from zero means an empty trades list leaves volume at balance and profit at
        // profitClosed.
        var tradesProfit = BigDecimal.valueOf(0L)
        // Inside this block the local currency shadows the property, so this.currency passes the
        // raw code string to effectiveProfit.
        trades.forEach { trade ->
            tradesProfit += trade
                .effectiveProfit(tradingInit, this.currency, quotes, factor)
                .add(trade.swaps).add(trade.commission)
        }
        // Epoch seconds are read in the system default zone, and a stop loss or take profit of
        // zero is treated as unset and becomes null.
        ActiveTrade.Copying(
            AccountId(server.toString(), login.toString()),
            userId = userId,
            avatarUrl = avatarUrl?.let(::UrlPath),
            avatarName = avatarName,
            openTime = LocalDateTime.ofInstant(Instant.ofEpochSecond(date), ZoneId.systemDefault()),
            username = name,
            detaching = detaching,
            volume = Money(balance + tradesProfit, currency),
            profit = Money(profitClosed + tradesProfit, currency),
            profitPercent = (profitClosed + tradesProfit).toPercentageOf(balance - profitClosed),
            entryPointPercent = profitOpen,
            currentPointPercent = profitCurrent,
            stopLoss = takeIf { !sl.isZero() }?.sl?.let { Money(it, currency) },
            takeProfit = takeIf { !tp.isZero() }?.tp?.let { Money(it, currency) },
            isPause = isPause()
        )
    } else null
}

/**
 * Dispatches on cmd: opened trades recompute profit from quotes, pending orders keep the server
 * profit, and any other command returns null.
 */
fun TradeNetworkModel.toDomainModel(
    instrument: InstrumentNetworkModel,
    currency: Currency,
    factor: BigDecimal,
    balance: BigDecimal,
    credit: BigDecimal,
    instrumentCategory: Int?,
    digits: Int? = null,
    pendingTradeCurrentPrice: BigDecimal? = null,
    quotes: Map<String, QuoteNetworkModel>,
    instrumentIconCreator: InstrumentIconCreator,
    trailingStop: TrailingStop? = null
): ActiveTrade.Instrument? {

    if (cmd in activeTradeCmdRange) {
        val direction = if (cmd in activeTradeBuyingCmds) {
            ActiveTrade.Instrument.Direction.Buying
        } else {
            ActiveTrade.Instrument.Direction.Selling
        }
        // With a live quote, profit is recomputed. A buy closes at bid, a sell at ask: open 1.1000
        // and bid 1.1050 give rate 0.0050. Multiplying by factor puts the result on the same scale
        // as the server profit, which is divided by factor below. Without a quote, the server value is kept.
        val profitLocal = quotes[symbol]?.let {
            // The rate is positive when the price has moved in the trade's favour, so losses come
            // out negative.
            val rate = if (cmd in buyingCmds) it.bid - openPrice else openPrice - it.ask
            instrument.profit(quotes, volume, currency.code, rate).times(factor)
        } ?: profit
        // openTime falls back to the current time when absent, and stop loss or take profit of
        // zero map to null.
        return ActiveTrade.Instrument.Opened(
            accountId = AccountId(server = server.toString(), login = login.toString()),
            profit = Money(profitLocal.safeDivide(factor), currency),
            order = TradeOrder(order),
            icon = instrumentCategory?.let {
                instrumentIconCreator.create(symbol, instrument.symbolOriginal, it)
            },
            symbol = Symbol(symbol),
            symbolOriginal = SymbolOriginal(instrument.symbolOriginal),
            direction = direction,
            volume = volume,
            openTime = openTime?.let { LocalDateTime.ofInstant(Instant.ofEpochSecond(it), ZoneId.systemDefault()) }
                ?: LocalDateTime.now(),
            openPrice = openPrice,
            currentPrice = currentPrice,
            stopLoss = takeIf { !sl.isZero() }?.sl,
            takeProfit = takeIf { !tp.isZero() }?.tp,
            swaps = Money((swaps).safeDivide(factor), currency),
            commission = Money((commission).safeDivide(factor), currency),
            digits = digits,
            profitPercent = if ((balance + credit).isZero()) {
                // A zero base gives no percentage. Otherwise the factor-scaled sum of profit,
                // swaps and commission is taken against balance plus credit: profitLocal 30, swaps
                // −5 and commission −5 on 2000 give a percentage of 20 over 2000.
                null
            } else {
                (profitLocal + swaps + commission).toPercentageOf(balance + credit)
            },
            trailingStop = trailingStop
        )
    } else if (cmd in pendingTradeCmdRange) {
        val direction = if (cmd in pendingTradeBuyingCmds) {
            ActiveTrade.Instrument.Direction.Buying
        } else {
            ActiveTrade.Instrument.Direction.Selling
        }
        // Pending orders prefer the caller-supplied current price, and their type comes from the
        // stop or limit split on cmd.
        return ActiveTrade.Instrument.Pending(
            accountId = AccountId(server = server.toString(), login = login.toString()),
            order = TradeOrder(order),
            icon = instrumentCategory?.let {
                // Pending orders carry no original symbol, so the icon is built without one and
                // symbolOriginal stays null.
                instrumentIconCreator.create(symbol, null, it)
            },
            symbol = Symbol(symbol),
            symbolOriginal = null,
            direction = direction,
            volume = volume,
            openTime = openTime?.let { LocalDateTime.ofInstant(Instant.ofEpochSecond(it), ZoneId.systemDefault()) }
                ?: LocalDateTime.now(),
            openPrice = openPrice,
            currentPrice = pendingTradeCurrentPrice ?: currentPrice,
            stopLoss = takeIf { !sl.isZero() }?.sl,
            takeProfit = takeIf { !tp.isZero() }?.tp,
            profit = Money(profit.safeDivide(factor), currency),
            swaps = Money(swaps.safeDivide(factor), currency),
            commission = Money(commission.safeDivide(factor), currency),
            type = readOrderTypeByCmd(cmd),
            digits = digits
        )
    }

    // Commands outside both ranges yield null, so callers can drop them.
    return null
}
