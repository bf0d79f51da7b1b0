/*
 * Builds a TraderPortfolio from a portfolio response by splitting its mixed item list by subtype
 * into pending, opened and copying trades, each mapped by its own private converter. Pending and
 * opened items get their price digits from the trading init, looked up first by symbol and then by
 * original symbol. Any item without an open time is dropped. updatePendingTrades then works on an
 * already built portfolio, refreshing pending trade prices from a quote update.
 */
package com.garmetor.jaldalia.feature.traders.data.mapper

import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.websocket.data.entity.QuoteUpdateNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.isZero
import com.garmetor.jaldalia.feature.trade.data.mappers.activeTradeBuyingCmds
import com.garmetor.jaldalia.feature.trade.data.mappers.pendingTradeBuyingCmds
import com.garmetor.jaldalia.feature.trade.data.mappers.readOrderTypeByCmd
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder
import com.garmetor.jaldalia.feature.traders.data.entity.GetTraderPortfolioResponse
import com.garmetor.jaldalia.feature.traders.data.entity.TraderPortfolioItem
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderPortfolio
import java.math.BigDecimal

/**
 * Returns a new portfolio in which only pending trades can change; opened and copying trades are
 * carried over as they are.
 */
internal fun TraderPortfolio.updatePendingTrades(
    quotes: QuoteUpdateNetworkModel,
) = copy(
    pendingTrades = pendingTrades.map { trade ->
        val quote = quotes.quotes[trade.symbol.value]
        // A quote is applied only when its symbol key matches and the update comes from the
        // trade's own server; a trade on another server keeps its old price even if the symbol
        // matches. The bid becomes the current price.
        if (quote != null && trade.accountId.server == quotes.server) {
            trade.copy(currentPrice = quote.bid)
        } else {
            trade
        }
    }
)

internal fun GetTraderPortfolioResponse.toDomainModel(
    trading: TradingInitNetworkModel,
    instrumentIconCreator: InstrumentIconCreator,
): TraderPortfolio {

    // filterIsInstance keeps the response order within each group and ignores items of the other
    // subtypes.
    val pendingTrades = this.list.filterIsInstance<TraderPortfolioItem.PendingTrade>()
        .mapNotNull { pending ->
            val digits = trading.selectInstrument(pending.symbol)?.digits
                ?: trading.selectInstrument(pending.symbolOriginal)?.digits
            // Digits may be null when neither symbol is known to the trading init; the trade is
            // still kept, and only a missing open time drops it.
            pending.toDomainModel(digits, instrumentIconCreator)
        }

    val openedTrades = this.list.filterIsInstance<TraderPortfolioItem.OpenedTrade>()
        .mapNotNull { opened ->
            val digits = trading.selectInstrument(opened.symbol)?.digits
                ?: trading.selectInstrument(opened.symbolOriginal)?.digits
            // Same lookup order as for pending trades: symbol first, then original symbol.
            opened.toDomainModel(digits, instrumentIconCreator)
        }

    // Copying trades need no instrument lookup, so they are mapped without the trading init.
    val copyingTrades = this.list.filterIsInstance<TraderPortfolioItem.CopyingTrade>()
        .mapNotNull { copied ->
            copied.toDomainModel()
        }

    return TraderPortfolio(
        pendingTrades = pendingTrades,
        openedTrades = openedTrades,
        copyingTrades = copyingTrades
    )
}

/**
 * Direction is Buying only when cmd is in pendingTradeBuyingCmds, otherwise Selling; the order
 * type is read from the same cmd. A null or zero take profit or stop loss becomes null.
 */
private fun TraderPortfolioItem.PendingTrade.toDomainModel(
    digits: Int?,
    instrumentIconCreator: InstrumentIconCreator,
): ActiveTrade.Instrument.Pending? {
    // A missing open time makes the item unusable, and the null result is discarded by mapNotNull
    // in the caller.
    val openTime = this.openTime ?: return null
    val accountCurrency = Currency.fromCode(currency, 100)
    return ActiveTrade.Instrument.Pending(
        accountId = AccountId(server.toString(), login.toString()),
        order = TradeOrder(order),
        icon = instrumentIconCreator.create(symbol, symbolOriginal, category),
        symbol = Symbol(symbol),
        symbolOriginal = SymbolOriginal(symbolOriginal),
        direction = if (cmd in pendingTradeBuyingCmds) ActiveTrade.Instrument.Direction.Buying else ActiveTrade.Instrument.Direction.Selling,
        volume = amount,
        openTime = openTime,
        openPrice = openPrice,
        currentPrice = currentPrice,
        takeProfit = tp?.takeIf { !it.isZero() },
        stopLoss = sl?.takeIf { !it.isZero() },
        profit = Money(profit, accountCurrency),
        swaps = Money(swaps, accountCurrency),
        commission = Money(commission, accountCurrency),
        digits = digits,
        type = readOrderTypeByCmd(cmd),
    )
}


/**
 * Unlike pending trades, direction is checked against activeTradeBuyingCmds, and profitPercent is
 * fixed at zero and trailingStop at null because this item has no source for them.
 */
private fun TraderPortfolioItem.OpenedTrade.toDomainModel(
    digits: Int?,
    instrumentIconCreator: InstrumentIconCreator,
): ActiveTrade.Instrument.Opened? {
    val openTime = this.openTime ?: return null
    val accountCurrency = Currency.fromCode(currency, 100)
    return ActiveTrade.Instrument.Opened(
        accountId = AccountId(server.toString(), login.toString()),
        profit = Money(profit, accountCurrency),
        order = TradeOrder(order),
        icon = instrumentIconCreator.create(symbol, symbolOriginal, category),
        symbol = Symbol(symbol),
        symbolOriginal = SymbolOriginal(symbolOriginal),
        direction = if (cmd in activeTradeBuyingCmds) ActiveTrade.Instrument.Direction.Buying else ActiveTrade.Instrument.Direction.Selling,
        volume = amount,
        openTime = openTime,
        openPrice = openPrice,
        currentPrice = currentPrice,
        stopLoss = sl?.takeIf { !it.isZero() },
        takeProfit = tp?.takeIf { !it.isZero() },
        swaps = Money(swaps, accountCurrency),
        commission = Money(commission, accountCurrency),
        digits = digits,
        profitPercent = BigDecimal.ZERO,
        trailingStop = null,
    )
}

/**
 * Profit, stop loss and take profit are all wrapped in the account currency. With openProfit 2.5
 * and currentProfit 7, profitPercent is 7 - 2.5 = 4.5.
 */
private fun TraderPortfolioItem.CopyingTrade.toDomainModel(): ActiveTrade.Copying? {
    val accountCurrency = Currency.fromCode(currency, 100)
    val openTime = this.openTime ?: return null
    // The amount keeps only digits and '.', so "1,000.50 USD" becomes "1000.50". The copy is never
    // paused here. The entry and current points carry the open and current profit values, and the
    // profit percent is the change between them. A zero sl or tp becomes null.
    return ActiveTrade.Copying(
        accountId = AccountId(server.toString(), login.toString()),
        userId = userId,
        avatarUrl = avatarUrl?.let {
            // A null avatar URL stays null.
            UrlPath(it)
        },
        avatarName = avatarName,
        openTime = openTime,
        username = name,
        detaching = detaching,
        volume = Money(
            amount.filter { it.isDigit() || it == '.' },
            accountCurrency
        ),
        profit = Money(profit, accountCurrency),
        profitPercent = currentProfit - openProfit,
        entryPointPercent = openProfit,
        currentPointPercent = currentProfit,
        stopLoss = sl?.takeIf { !it.isZero() }?.let {
            // Only a non-null, non-zero value is wrapped as money.
            Money(it, accountCurrency)
        },
        takeProfit = tp?.takeIf { !it.isZero() }?.let {
            Money(it, accountCurrency)
        },
        isPause = false,
    )
}
