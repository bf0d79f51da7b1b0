/*
 * Computes required margin for open buy and sell positions. Trades are grouped by symbol into
 * volume-weighted sums of margin rate and open price. Each market buy or sell is then priced with
 * its instrument's margin formula and added to that symbol's buy or sell side. Finally the two
 * sides are netted, the hedged part is charged at the instrument's hedge ratio, and the result is
 * scaled by the account factor.
 */
package com.garmetor.common.websocket.data.calculation

import com.garmetor.common.websocket.data.entity.InstrumentDetails
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.TradeNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.core.domain.safeDivide

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Runs the pipeline over every trade of the account. The sums are built from all trades, including
 * pending commands, but only market buys and sells receive margin.
 */
internal fun TradingInitNetworkModel.calculateAccountMargin(): BigDecimal {
    val averageMarginRatePerSymbol = calculateTradeValuesSum(account.trades)
    return calculateMargin(
        instruments = calculateInstrumentMargins(
            trades = account.trades,
            trading = this,
            tradeValuesSum = averageMarginRatePerSymbol,
            accountLeverage = account.leverage
        ),
        trading = this,
        accountFactor = account.factor
    )
}

/**
 * A symbol with no matching instrument yields null and is dropped by mapNotNull, so it adds
 * nothing, and an empty map gives zero.
 */
private fun calculateMargin(
    instruments: Map<String, InstrumentMargins>,
    trading: TradingInitNetworkModel,
    accountFactor: BigDecimal
): BigDecimal =
    instruments.mapNotNull { (instrumentName, instrumentMargin) ->
        val instrument = trading.selectInstrument(instrumentName)
        // The unhedged excess is charged in full, so a buy side of 300 and a sell side of 100 give
        // 200.
        val netVolume =
            when {
                instrumentMargin.buy < instrumentMargin.sell -> instrumentMargin.sell - instrumentMargin.buy
                instrumentMargin.sell < instrumentMargin.buy -> instrumentMargin.buy - instrumentMargin.sell
                else -> BigDecimal.ZERO
            }
        // Hedged part is the smaller side, 100 in that example. Equal sides are hedged in full.
        val netMarginedLots =
            when {
                instrumentMargin.buy < instrumentMargin.sell -> instrumentMargin.buy
                instrumentMargin.sell < instrumentMargin.buy -> instrumentMargin.sell
                else -> instrumentMargin.buy
            }
        // Multiplication binds before the addition, so only the hedged part is scaled by
        // marginHedge over contractSize, rounded to the instrument's digits. With marginHedge
        // 50000, contractSize 100000 and digits 2 the ratio is 0.50, giving 200 + 50 = 250 before
        // the factor. A zero contractSize makes divide throw ArithmeticException.
        instrument?.let {
            (netVolume + netMarginedLots
                * it.marginHedge.divide(
                it.contractSize, it.digits, RoundingMode.HALF_UP
            ))
                .multiply(accountFactor)
        }
    }.fold(BigDecimal.valueOf(0L)) { acc, d -> acc.add(d) }

/**
 * Accumulates buy and sell margin per symbol. A trade whose instrument or sums are missing still
 * creates its symbol entry, with zero margin.
 */
private fun calculateInstrumentMargins(
    trades: List<TradeNetworkModel>,
    trading: TradingInitNetworkModel,
    tradeValuesSum: Map<String, TradeValuesSum>,
    accountLeverage: BigDecimal,
): Map<String, InstrumentMargins> {
    val instrumentMargins: MutableMap<String, InstrumentMargins> = mutableMapOf()
    trades
        .filter { it.cmd == TRADE_BUY_CMD || it.cmd == TRADE_SELL_CMD }
        .forEach { trade ->
            val instrument: InstrumentNetworkModel? = trading.selectInstrument(trade.symbol)
            val volumeSum: TradeValuesSum? = tradeValuesSum[trade.symbol]
            val margin =
                if (instrument != null && volumeSum != null) {
                    // Volume is scaled by the symbol's averageMarginRate and priced at its
                    // averageOpenPrices, so every trade of one symbol uses the same rate and
                    // price.
                    instrument.calculateMargin(
                        volume =
                        trade.volume
                            .multiply(volumeSum.averageMarginRate),
                        leverage = accountLeverage,
                        price = volumeSum.averageOpenPrices
                    )
                } else {
                    BigDecimal.ZERO
                }
            val instrumentMargin = instrumentMargins[trade.symbol] ?: InstrumentMargins()
            val buy = if (trade.cmd == TRADE_BUY_CMD) margin else BigDecimal.ZERO
            val sell = if (trade.cmd == TRADE_SELL_CMD) margin else BigDecimal.ZERO
            // InstrumentMargins is immutable, so each trade replaces the entry with a copy that
            // holds the updated side.
            instrumentMargins[trade.symbol] =
                instrumentMargin.copy(buy = instrumentMargin.buy + buy, sell = instrumentMargin.sell + sell)
        }
    return instrumentMargins
}

/**
 * Weights marginRate and openPrice by volume. For example, volumes 1 and 3 at open prices 10 and
 * 20 give an openPrice sum of 70 and a volume of 4.
 */
private fun calculateTradeValuesSum(trades: List<TradeNetworkModel>): Map<String, TradeValuesSum> {
    val tradeValuesSum: MutableMap<String, TradeValuesSum> = mutableMapOf()
    trades
        .forEach { trade ->
            val volumeSum = tradeValuesSum[trade.symbol] ?: TradeValuesSum()
            tradeValuesSum[trade.symbol] =
                volumeSum.copy(
                    marginRate = volumeSum.marginRate.add(trade.marginRate.multiply(trade.volume)),
                    openPrice = volumeSum.openPrice.add(trade.openPrice.multiply(trade.volume)),
                    volume = volumeSum.volume.add(trade.volume)
                )
        }
    return tradeValuesSum
}

/**
 * Runs the same pipeline only on trades whose order number is in tradeOrders, so an empty list
 * gives zero.
 */
fun TradingInitNetworkModel.calculateOrdersMargin(
    tradeOrders: List<Long>
): BigDecimal {
    val trades = account.trades.filter { tradeOrders.contains(it.order) }
    val averageMarginRatePerSymbol = calculateTradeValuesSum(trades)
    return calculateMargin(
        instruments = calculateInstrumentMargins(
            trades = trades,
            trading = this,
            tradeValuesSum = averageMarginRatePerSymbol,
            accountLeverage = account.leverage
        ),
        trading = this,
        accountFactor = account.factor
    )
}

/**
 * Margin per unit depends on marginMode, and unknown modes give zero. In forex mode, marginRate 1,
 * contractSize 100000 and leverage 100 give 1000 per unit, so a volume of 0.1 needs 100. A zero
 * leverage or tickSize makes divide throw ArithmeticException.
 */
fun InstrumentNetworkModel.calculateMargin(
    volume: BigDecimal,
    leverage: BigDecimal,
    price: BigDecimal
): BigDecimal {
    val marginPerUnit =
        when (marginMode) {
            INSTRUMENT_MARGIN_MODE_CALC_CFD_LEV ->
                marginRate * contractSize *
                    price.divide(leverage, digits, RoundingMode.HALF_UP)
            INSTRUMENT_MARGIN_MODE_CALC_CFD_INDEX -> {
                marginRate * contractSize *
                    price *
                    tickValue.divide(tickSize, digits, RoundingMode.HALF_UP)
            }
            INSTRUMENT_MARGIN_MODE_CALC_CFD -> {
                marginRate * contractSize * price
            }
            INSTRUMENT_MARGIN_MODE_CALC_FUTURES -> {
                marginRate * contractSize
            }
            INSTRUMENT_MARGIN_MODE_CALC_FOREX -> {
                // The method call binds first, so only contractSize is divided by leverage before
                // marginRate multiplies it.
                marginRate * contractSize
                    .divide(leverage, digits, RoundingMode.HALF_UP)
            }
            INSTRUMENT_MARGIN_MODE_CALC_FOREX_NO_LEV -> {
                marginRate * contractSize
            }
            else ->
                BigDecimal.ZERO
        }
    return marginPerUnit * volume
}

/**
 * Follows the InstrumentNetworkModel version, but marginMode is converted to Int and safeDivide is
 * used in the leveraged CFD and index cases, while the forex case uses divide.
 */
fun InstrumentDetails.calculateMargin(
    volume: BigDecimal,
    leverage: BigDecimal,
    price: BigDecimal
): BigDecimal {
    val marginPerUnit =
        when (marginMode.toInt()) {
            INSTRUMENT_MARGIN_MODE_CALC_CFD_LEV ->
                marginRate * contractSize * price.safeDivide(
                    leverage,
                    digits,
                    RoundingMode.HALF_UP
                )
            INSTRUMENT_MARGIN_MODE_CALC_CFD_INDEX -> {
                marginRate * contractSize *
                    price *
                    tickValue.safeDivide(tickSize, digits, RoundingMode.HALF_UP)
            }
            INSTRUMENT_MARGIN_MODE_CALC_CFD -> {
                marginRate * contractSize * price
            }
            INSTRUMENT_MARGIN_MODE_CALC_FUTURES -> {
                marginRate * contractSize
            }
            INSTRUMENT_MARGIN_MODE_CALC_FOREX-> {
                marginRate * contractSize.divide(
                    leverage,
                    digits,
                    RoundingMode.HALF_UP
                )
            }
            INSTRUMENT_MARGIN_MODE_CALC_FOREX_NO_LEV -> {
                marginRate * contractSize
            }
            else ->
                BigDecimal.ZERO
        }
    return marginPerUnit * volume
}

/**
 * Margin mode codes matched against marginMode in both calculateMargin functions.
 */
const val INSTRUMENT_MARGIN_MODE_CALC_FOREX = 0
const val INSTRUMENT_MARGIN_MODE_CALC_FUTURES = 1
const val INSTRUMENT_MARGIN_MODE_CALC_CFD = 2
const val INSTRUMENT_MARGIN_MODE_CALC_CFD_INDEX = 3
const val INSTRUMENT_MARGIN_MODE_CALC_CFD_LEV = 4
const val INSTRUMENT_MARGIN_MODE_CALC_FOREX_NO_LEV = 5

/**
 * Trade command codes, where margin is computed only for the buy and sell codes.
 */
const val TRADE_BUY_CMD = 0
const val TRADE_SELL_CMD = 1
const val TRADE_BUY_ORDER_LIMIT_CMD = 2
const val TRADE_SELL_ORDER_LIMIT_CMD = 3
const val TRADE_BUY_ORDER_STOP_CMD = 4
const val TRADE_SELL_ORDER_STOP_CMD = 5
