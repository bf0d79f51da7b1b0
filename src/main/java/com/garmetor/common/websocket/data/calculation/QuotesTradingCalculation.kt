/*
 * Recomputes the current price and floating profit of open trades from a map of live quotes keyed
 * by symbol. account and investments go through each trade list and pass buy and sell trades that
 * have a quote and a known instrument to updateTradeValues. updateTradeValues takes the price
 * change for the trade's side, profit turns it into points, and onePointCost prices one point in
 * the target currency. The currency step, convert, tries a direct pair, then an inverse pair, then
 * a cross rate through USD, and gives zero otherwise. Results are built with copy, so the input
 * models are not changed.
 */
package com.garmetor.common.websocket.data.calculation

import com.garmetor.common.websocket.data.entity.AccountNetworkModel
import com.garmetor.common.websocket.data.entity.InstrumentDetails
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradeNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.core.domain.isZero
import com.garmetor.core.domain.safeDivide
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Only trades with one of these commands are recalculated; all others keep their stored values.
 */
internal val activeTradeCmdRange = setOf(TRADE_BUY_CMD, TRADE_SELL_CMD)
private val forexProfitModes = setOf(0, 2)
private val futuresProfitModes = setOf(1)

/**
 * Trades with a command in this set are priced at the bid; all other trades are priced at the ask.
 */
internal val buyingCmds = setOf(TRADE_BUY_CMD, TRADE_BUY_ORDER_LIMIT_CMD, TRADE_BUY_ORDER_STOP_CMD, 6)

/**
 * Returns the rate for one unit of from, so multiplying by it converts an amount.
 */
internal fun Map<String, QuoteNetworkModel>.convert(
    from: String,
    to: String,
): BigDecimal {
    return convert(from, to, BigDecimal.ONE)
}

/**
 * Matches the first key that is a substring of the joined codes, in the map's iteration order,
 * e.g. from "EUR" and to "USD" give "EURUSD".
 */
private fun Map<String, QuoteNetworkModel>.findByCurrencyPair(from: String, to: String) =
    entries.firstOrNull { "$from$to".contains(it.key) }?.value

internal fun TradingInitNetworkModel.account(
    quotes: Map<String, QuoteNetworkModel>
): AccountNetworkModel {
    // A trade that is not active, has no quote or has no matching instrument is returned as it is.
    return account.copy(
        trades = account.trades.map { trade ->
            if (trade.cmd in activeTradeCmdRange && trade.symbol in quotes) {
                selectInstrument(trade.symbol)?.let { instrument ->
                    trade.updateTradeValues(
                        instrument = instrument,
                        quotes = quotes,
                        currency = account.currency,
                        factor = account.factor
                    )
                } ?: trade
            } else trade
        }
    )
}

internal fun TradingInitNetworkModel.investments(
    quotes: Map<String, QuoteNetworkModel>
): List<InvestmentNetworkModel> {
    return investments.map { investment ->
        val trades = investment.trades.map { trade ->
            if (trade.cmd in activeTradeCmdRange && trade.symbol in quotes) {
                selectInstrument(trade.symbol)?.let { instrument ->
                    trade.updateTradeValues(
                        instrument = instrument,
                        quotes = quotes,
                        currency = investment.currency,
                        factor = investment.factor
                    )
                } ?: trade
            } else trade
        }
        investment.copy(trades = trades)
    }
}

internal fun TradeNetworkModel.updateTradeValues(
    instrument: InstrumentNetworkModel,
    quotes: Map<String, QuoteNetworkModel>,
    currency: String,
    factor: BigDecimal
): TradeNetworkModel {
    val quote = quotes[symbol] ?: return this
    // Example: a buy opened at 1.1000 with bid 1.1050 gives 0.0050; a sell opened at 1.1000 with
    // ask 1.0950 also gives 0.0050, so a gain is positive on both sides.
    val priceChange = if (cmd in buyingCmds) quote.bid - openPrice else openPrice - quote.ask
    return copy(
        currentPrice = if (cmd in buyingCmds) quote.bid else quote.ask,
        profit = instrument.profit(
            quotes = quotes,
            volume = volume,
            currency = currency,
            priceChange = priceChange
        ).safeDivide(factor),
    )
}

internal fun InstrumentNetworkModel.profit(
    quotes: Map<String, QuoteNetworkModel>,
    volume: BigDecimal,
    currency: String,
    priceChange: BigDecimal
): BigDecimal {
    val onePointCost = onePointCost(
        quotes = quotes,
        volume = volume,
        currency = currency,
    )
    // Example: priceChange 0.0050 with point 0.0001 and digits 5 gives 50.00000 points.
    val priceChangeInPoints = priceChange.divide(point, digits, RoundingMode.HALF_UP)
    return priceChangeInPoints * onePointCost
}

internal fun InstrumentNetworkModel.onePointCost(
    quotes: Map<String, QuoteNetworkModel>,
    volume: BigDecimal,
    currency: String,
): BigDecimal {
    return when {
        // Example: contractSize 100000, point 0.0001, volume 1 and a rate of 1 cost 10 per point.
        profitMode in forexProfitModes ->
            contractSize * point * volume * quotes.convert(from = currencyProfit, to = currency)

        // The tickSize check stops a division by zero; if it fails, the cost falls through to
        // zero.
        profitMode in futuresProfitModes && tickSize > BigDecimal.ZERO ->
            point * volume * tickValue.divide(tickSize, digits, RoundingMode.HALF_UP) * quotes.convert(
                from = currencyProfit,
                to = currency
            )

        else -> BigDecimal.ZERO
    }
}

internal fun Map<String, QuoteNetworkModel>.convert(
    from: String,
    to: String,
    amount: BigDecimal
): BigDecimal {
    // When the currencies are equal, ignoring case, or the amount is zero, the amount comes back
    // unchanged.
    val exchangeRate = amount.takeIf { from.equals(to, ignoreCase = true) || it.isZero() } ?: when {
        // A direct pair multiplies by its bid. An inverse pair divides by its ask at 20 decimals,
        // e.g. USD to EUR with an EURUSD ask of 1.25 gives 0.8.
        keys.any { "$from$to".contains(it) || "$to$from".contains(it) } -> {
            // from is source currency, to is target currency
            findByCurrencyPair(from, to)?.let { deal -> amount * deal.bid }
                ?: findByCurrencyPair(to, from)?.let { deal ->
                    // target currency is the source currency in quotes
                    val rate = deal.ask
                    amount * (BigDecimal.ONE.safeDivide(rate, 20, RoundingMode.HALF_UP))
                }
                ?: BigDecimal.ZERO
        }

        // usdConvertible makes sure each leg has a USD quote in some direction, so each recursive
        // call ends in the pair branch.
        usdConvertible(from, to) -> amount *
            convert(from, "USD", BigDecimal.ONE) *
            convert("USD", to, BigDecimal.ONE)

        else -> BigDecimal.ZERO
    }

    return exchangeRate
}

/**
 * True only when each currency has an exact key against USD in either orientation.
 */
internal fun Map<String, QuoteNetworkModel>.usdConvertible(from: String, to: String) =
    "${from}USD" in this && "USD$to" in this ||
            "USD$from" in this && "USD$to" in this ||
            "USD$from" in this && "${to}USD" in this ||
            "${from}USD" in this && "${to}USD" in this

/**
 * Same points-times-cost formula as the InstrumentNetworkModel version, applied to
 * InstrumentDetails.
 */
internal fun InstrumentDetails.profit(
    quotes: Map<String, QuoteNetworkModel>,
    volume: BigDecimal,
    currency: String,
    priceChange: BigDecimal
): BigDecimal {
    val onePointCost = onePointCost(
        quotes = quotes,
        volume = volume,
        currency = currency,
    )
    val priceChangeInPoints = priceChange.divide(point, digits, RoundingMode.HALF_UP)
    return priceChangeInPoints * onePointCost
}

/**
 * Uses the same formulas as onePointCost but takes a ready-made quote value in place of a currency
 * conversion.
 */
internal fun InstrumentNetworkModel.rawOnePointCost(
    volume: BigDecimal,
    quote: BigDecimal,
): BigDecimal {
    return when {
        profitMode in forexProfitModes -> contractSize * point * volume * quote

        profitMode in futuresProfitModes && tickSize > BigDecimal.ZERO ->
            point * volume * tickValue.divide(tickSize, digits, RoundingMode.HALF_UP)

        else -> BigDecimal.ZERO
    }
}

internal fun InstrumentDetails.onePointCost(
    quotes: Map<String, QuoteNetworkModel>,
    volume: BigDecimal,
    currency: String,
): BigDecimal {
    return when {
        profitMode in forexProfitModes -> {
            contractSize * point * volume * quotes.convert(from = currencyProfit, to = currency)
        }

        profitMode in futuresProfitModes && tickSize > BigDecimal.ZERO -> point * volume * tickValue.divide(tickSize, digits, RoundingMode.HALF_UP) * quotes.convert(
            from = currencyProfit,
            to = currency
        )

        else -> {
            BigDecimal.ZERO
        }
    }
}
