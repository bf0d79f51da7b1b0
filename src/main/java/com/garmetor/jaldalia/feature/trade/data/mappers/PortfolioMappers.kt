/*
 * Builds Portfolio and TradesSummary domain objects from a trading-init network snapshot plus live
 * quotes. Account trades are mapped to domain models and split by subtype into pending and opened
 * lists, while copying trades come from the investments list. A summary is built only when its
 * source list is non-empty. Amounts are reported in the account currency, with foreign amounts
 * converted through quotes, and margin for instrument trades is divided by account.factor via
 * safeDivide.
 */
package com.garmetor.jaldalia.feature.trade.data.mappers

import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.websocket.data.calculation.calculateOrdersMargin
import com.garmetor.common.websocket.data.calculation.convert
import com.garmetor.common.websocket.data.calculation.effectiveProfit
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.core.domain.safeDivide
import com.garmetor.core.domain.toPercentageOf
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.Portfolio
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder
import com.garmetor.jaldalia.feature.trade.domain.entity.TradesSummary
import com.garmetor.jaldalia.feature.trade.domain.entity.TrailingStop
import java.math.BigDecimal

/**
 * Adds up each copying trade's profit after converting it from its own currency code into
 * convertTo; an empty list gives zero.
 */
private fun List<ActiveTrade.Copying>.calculateProfitWithConversion(
    quotes: Map<String, QuoteNetworkModel>,
    convertTo: String,
): BigDecimal = fold(BigDecimal.valueOf(0)) { acc, it ->
    acc + convert(
        it.profit.value.toBigDecimal(),
        quotes,
        it.profit.currency.code,
        convertTo,
    )
}

/**
 * When the two codes match, the amount comes back unchanged, so same-currency amounts need no
 * quote entry.
 */
private fun convert(
    amount: BigDecimal,
    quotes: Map<String, QuoteNetworkModel>,
    from: String,
    to: String,
): BigDecimal = if (from != to) quotes.convert(from, to, amount) else amount

/**
 * Margin is the orders' margin divided by factor, and profit is the plain sum of each trade's
 * fullProfit with no further factor division. The percentage is taken against (balance + credit) /
 * factor. Example: margin 200 and profits 30 and -10 give openSum 200, profit 20 and closeSum 220.
 */
private fun TradingInitNetworkModel.extractActiveTradesSummary(
    trades: List<ActiveTrade.Instrument.Opened>,
): TradesSummary {
    val currency = Currency.fromCode(
        account.currency,
        unknownCurrencyUnitsPerValue = 100,
        isCent = account.isCent == true,
    )
    val profitValue = trades.fold(BigDecimal.valueOf(0)) { acc, t ->
        (acc + t.fullProfit.value.toBigDecimal())
    }
    val margin = calculateOrdersMargin(trades.map { it.order.value })
        .safeDivide(account.factor)
    return TradesSummary(
        openSum = Money(margin, currency),
        closeSum = Money(margin + profitValue, currency),
        profit = Money(profitValue, currency),
        profitPercent =
        profitValue.toPercentageOf(account.run {
            (balance + credit).safeDivide(factor)
        }),
    )
}

fun TradingInitNetworkModel.extractCopyingTradesSummary(
    trades: List<ActiveTrade.Copying>,
    quotes: Map<String, QuoteNetworkModel>,
): TradesSummary {
    // Open sum is each investment's balance minus its closed profit, converted into the account
    // currency and summed, and profitPercent is taken against it. Example: balance 150 with
    // profitClosed 50 contributes 100.
    val activeMarginValue = investments.fold(BigDecimal.valueOf(0)) { acc, it ->
        acc + convert(it.balance - it.profitClosed, quotes, it.currency, account.currency)
    }
    val activeProfitValue = trades.calculateProfitWithConversion(
        quotes,
        account.currency,
    )
    // Unlike the instrument summaries, this call does not pass the account's isCent flag.
    val summaryCurrency =
        Currency.fromCode(account.currency, unknownCurrencyUnitsPerValue = 100)
    return TradesSummary(
        openSum = Money(activeMarginValue, summaryCurrency),
        closeSum = Money(activeMarginValue + activeProfitValue, summaryCurrency),
        profit = Money(activeProfitValue, summaryCurrency),
        profitPercent = activeProfitValue.toPercentageOf(activeMarginValue),
    )
}

fun TradingInitNetworkModel.toInstrumentPortfolio(
    instrument: InstrumentNetworkModel,
    quotes: Map<String, QuoteNetworkModel>,
    instrumentIconCreator: InstrumentIconCreator,
    trailingStops: List<TrailingStop>,
): Portfolio {
    val currency = Currency.fromCode(
        account.currency,
        unknownCurrencyUnitsPerValue = 100,
        isCent = account.isCent == true,
    )
    val activeTrades: List<ActiveTrade> =
        account.trades.filter { it.symbol == instrument.symbol }.mapNotNull {
            it.toDomainModel(
                instrument = instrument,
                currency = currency,
                factor = account.factor,
                balance = account.balance,
                credit = account.credit,
                instrumentCategory = instrument.category,
                pendingTradeCurrentPrice = quotes[it.symbol]?.bid.takeIf { _ -> it.cmd in pendingTradeCmdRange },
                quotes = quotes,
                instrumentIconCreator = instrumentIconCreator,
                trailingStop = trailingStops.firstOrNull { ts -> ts.order.value == it.order },
            )
        }
    val openedTrades = activeTrades.filterIsInstance<ActiveTrade.Instrument.Opened>()
    // This single-instrument portfolio always has no copying trades and no copying summary.
    return Portfolio(
        pendingTrades = activeTrades.filterIsInstance<ActiveTrade.Instrument.Pending>(),
        openedTrades = openedTrades,
        copyingTrades = emptyList(),
        activeTradesSummary = if (openedTrades.isNotEmpty()) {
            extractActiveTradesSummary(openedTrades)
        } else null,
        copyingTradesSummary = null,
    )
}

fun TradingInitNetworkModel.toPortfolio(
    quotes: Map<String, QuoteNetworkModel>,
    instrumentIconCreator: InstrumentIconCreator,
    trailingStops: List<TrailingStop>,
): Portfolio {
    val currency = Currency.fromCode(
        account.currency,
        unknownCurrencyUnitsPerValue = 100,
        isCent = account.isCent == true,
    )
    val activeTrades = account.trades.mapNotNull {
        it.toDomainModel(
            instrument = selectInstrument(it.symbol) ?: return@mapNotNull null,
            currency = currency,
            factor = account.factor,
            balance = account.balance,
            credit = account.credit,
            instrumentCategory = selectInstrument(it.symbol)?.category,
            pendingTradeCurrentPrice = quotes[it.symbol]?.bid.takeIf { _ -> it.cmd in pendingTradeCmdRange },
            quotes = quotes,
            instrumentIconCreator = instrumentIconCreator,
            trailingStop = trailingStops.firstOrNull { ts -> ts.order.value == it.order },
        )
    }
    val openedTrades = activeTrades.filterIsInstance<ActiveTrade.Instrument.Opened>()
    // Investments that map to null are dropped.
    val copyingTrades = investments.mapNotNull {
        it.toDomainCopyingTradeModel(
            tradingInit = this,
            quotes = quotes,
        )
    }
    return Portfolio(
        pendingTrades = activeTrades.filterIsInstance<ActiveTrade.Instrument.Pending>(),
        openedTrades = openedTrades,
        copyingTrades = copyingTrades,
        activeTradesSummary = if (openedTrades.isNotEmpty()) {
            extractActiveTradesSummary(openedTrades)
        } else null,
        copyingTradesSummary = if (investments.isNotEmpty()) {
            extractCopyingTradesSummary(copyingTrades, quotes)
        } else null,
    )
}

/**
 * Only account trades whose order number appears in orders are counted. Each adds effectiveProfit
 * plus swaps and commission, and the whole sum is divided by factor, as margin is. Example: with
 * factor 100, an order margin of 5000 and one trade with effective profit 300, swaps -20 and
 * commission -30, margin is 50 and profit is 2.5.
 */
fun TradingInitNetworkModel.extractActiveTradesSummary(
    orders: List<TradeOrder>,
    quotes: Map<String, QuoteNetworkModel>,
): TradesSummary {
    val currency = Currency.fromCode(
        account.currency,
        unknownCurrencyUnitsPerValue = 100,
        isCent = account.isCent == true,
    )
    val margin = calculateOrdersMargin(orders.map { it.value }).safeDivide(
        account.factor,
    )
    val profitValue: BigDecimal = account.trades
        .filter { trade -> orders.any { it.value == trade.order } }
        .fold(BigDecimal.valueOf(0)) { acc, it ->
            acc + it.effectiveProfit(
                this,
                account.currency,
                quotes,
                account.factor,
            ) + it.swaps + it.commission
        }.safeDivide(account.factor)
    return TradesSummary(
        openSum = Money(margin, currency),
        closeSum = Money(margin + profitValue, currency),
        profit = Money(profitValue, currency),
        profitPercent = profitValue.toPercentageOf(account.run {
            (balance + credit).safeDivide(factor)
        }),
    )
}
