/*
 * Builds the trading-screen model of one instrument from its network details, the live quotes, the
 * trading statistics and the account. Statistics are looked up by symbol and then by original
 * symbol. When none are found, the start price, volatility, popularity and change fields fall back
 * to zero and sentiment stays null. Integer codes for category, swap mode and margin mode go
 * through the constants and the small when-mappers below, and any unknown code gets a fallback
 * value rather than an error.
 */
package com.garmetor.jaldalia.feature.trade.data.mappers

import kotlinx.serialization.json.Json
import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.websocket.data.calculation.INSTRUMENT_MARGIN_MODE_CALC_CFD
import com.garmetor.common.websocket.data.calculation.INSTRUMENT_MARGIN_MODE_CALC_CFD_INDEX
import com.garmetor.common.websocket.data.calculation.INSTRUMENT_MARGIN_MODE_CALC_CFD_LEV
import com.garmetor.common.websocket.data.calculation.INSTRUMENT_MARGIN_MODE_CALC_FOREX
import com.garmetor.common.websocket.data.calculation.INSTRUMENT_MARGIN_MODE_CALC_FUTURES
import com.garmetor.common.websocket.data.calculation.onePointCost
import com.garmetor.common.websocket.data.entity.AccountNetworkModel
import com.garmetor.common.websocket.data.entity.InstrumentDetails as InstrumentDetailsNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingStatisticsNetworkModel
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.core.domain.hundred
import com.garmetor.core.domain.safeDivide
import com.garmetor.core.domain.toPercentageOf
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentDetails
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentDetails.Category
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentDetails.MarginMode
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentDetails.SwapMode
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentSentiment
import java.math.BigDecimal

/**
 * Swap mode codes as they arrive in the network model; toSwapMode maps each one onto a SwapMode.
 */
private const val SWAP_TYPE_DISABLED = 0
private const val SWAP_TYPE_POINT = 1
private const val SWAP_TYPE_BASE_CURRENCY = 2
private const val SWAP_TYPE_MARGIN_CURRENCY = 3
private const val SWAP_TYPE_GROUP_CURRENCY = 4
private const val SWAP_TYPE_PERCENT_CURRENT = 5
private const val SWAP_TYPE_PERCENT_OPEN = 6
private const val SWAP_TYPE_REOPEN_BY_CLOSE = 7
private const val SWAP_TYPE_REOPEN_BY_BID = 8
private const val SWAP_TYPE_PROFIT_CURRENCY = 9

/**
 * Category codes; no constant uses 4, so a category of 4 maps to Unknown like any other unlisted
 * code.
 */
private const val CATEGORY_CURRENCY = 1
private const val CATEGORY_CRYPTO = 2
private const val CATEGORY_COMMODITIES = 3
private const val CATEGORY_CFD_NYSE = 5
private const val CATEGORY_CFD_NASDAQ = 6
private const val CATEGORY_INDEX = 7
private const val CATEGORY_CFD_EPA = 8
private const val CATEGORY_CFD_HKEX = 9

/**
 * Returns null only when quotes has no entry for symbol; every other missing input is replaced by
 * a default value.
 */
fun InstrumentDetailsNetworkModel.toDomainModel(
    account: AccountNetworkModel,
    isFavorite: Boolean,
    statistics: TradingStatisticsNetworkModel,
    quotes: Map<String, QuoteNetworkModel>,
    instrumentIconCreator: InstrumentIconCreator
): InstrumentDetails? {
    // The original-symbol lookup runs only when nothing is stored under symbol, so a symbol entry
    // takes precedence.
    val instrumentStatistics = statistics.value[symbol] ?: statistics.value[symbolOriginal]
    // Quotes are keyed by symbol alone, with no fallback to the original symbol, and without bid
    // and ask the whole instrument is skipped.
    val quote = quotes[symbol] ?: return null

    // Spread is the ask minus bid gap scaled by multiply. Sentiment exists only when statistics
    // carry a trend, split into trend and hundred minus trend.
    return InstrumentDetails(
        symbol = Symbol(symbol),
        symbolOriginal = SymbolOriginal(symbolOriginal),
        marginCurrency = currencyMargin,
        profitCurrency = currencyProfit,
        bid = quote.bid,
        ask = quote.ask,
        startPrice = instrumentStatistics?.price ?: BigDecimal.ZERO,
        volatility = instrumentStatistics?.volatility ?: BigDecimal.ZERO,
        popularity = instrumentStatistics?.popularity ?: BigDecimal.ZERO,
        spread = (quote.ask - quote.bid) * multiply,
        sentiment = instrumentStatistics?.trend?.let { InstrumentSentiment(it, hundred - it) },
        changingPercent = instrumentStatistics?.let {
            (quote.bid - it.price).toPercentageOf(it.price)
        } ?: BigDecimal.ZERO,
        changingPoints = instrumentStatistics?.let {
            // The change is measured from the statistics price to the current bid, and the ask is
            // not used; a price of 1.2000 and a bid of 1.2050 give 0.0050 here.
            quote.bid - it.price
        } ?: BigDecimal.ZERO,
        // Each day's sessions come as the text of the same [[start, end], ...] minute lists that
        // the instrument list carries.
        marketSessions = session.mapValues { (_, day) -> Json.decodeFromString<List<List<Int>>>(day) }.toSchedule(),
        isFavorite = isFavorite,
        description = description,
        units = units,
        swapMode = swapMode.toSwapMode(),
        swapLong = swapLong,
        swapShort = swapShort,
        tripleSwapDay = swap3day.toDayOfWeek(),
        onePointCost = onePointCost(quotes, BigDecimal.ONE, account.currency)
            .let {
                // The point cost is stated in the account currency, marked as cent only when
                // isCent is true; a null flag counts as false.
                Money(it, Currency.fromCode(account.currency, 100, account.isCent == true))
            },
        lotMin = lotMin,
        lotMax = lotMax,
        lotStep = lotStep,
        contractSize = contractSize,
        marginRate = marginRate,
        marginMode = when (marginMode) {
            // Codes above 4, and negative ones, become ForexNoLeverage. leverage uses the
            // account leverage only for codes 0 and 4. Otherwise it is 1 / marginRate, so a
            // marginRate of 0.01 gives 100.
            INSTRUMENT_MARGIN_MODE_CALC_FOREX -> MarginMode.Forex
            INSTRUMENT_MARGIN_MODE_CALC_FUTURES -> MarginMode.Futures
            INSTRUMENT_MARGIN_MODE_CALC_CFD -> MarginMode.Cfd
            INSTRUMENT_MARGIN_MODE_CALC_CFD_INDEX -> MarginMode.CfdIndex
            INSTRUMENT_MARGIN_MODE_CALC_CFD_LEV -> MarginMode.CfdLeverage
            else -> MarginMode.ForexNoLeverage
        },
        category = category.toInstrumentCategory(),
        icon = instrumentIconCreator.create(
            symbol = symbol,
            symbolOriginal = symbolOriginal,
            category = category
        ),
        leverage = if (marginMode == INSTRUMENT_MARGIN_MODE_CALC_FOREX || marginMode == INSTRUMENT_MARGIN_MODE_CALC_CFD_LEV) account.leverage else BigDecimal.ONE.safeDivide(marginRate),
        point = point
    )
}

/**
 * The receiver is nullable, so a missing category maps to Unknown along with unassigned codes;
 * this mapper is public, unlike toSwapMode.
 */
fun Int?.toInstrumentCategory() = when (this) {
    CATEGORY_CURRENCY -> Category.Currency
    CATEGORY_CRYPTO -> Category.Crypto
    CATEGORY_COMMODITIES -> Category.Commodities
    CATEGORY_CFD_NYSE -> Category.CfdNyse
    CATEGORY_CFD_NASDAQ -> Category.CfdNasdaq
    CATEGORY_INDEX -> Category.Index
    CATEGORY_CFD_EPA -> Category.CfdEpa
    CATEGORY_CFD_HKEX -> Category.CfdHkex
    else -> Category.Unknown
}

/**
 * Unknown swap codes fall back to Disabled, the same result as code 0, so an unrecognized mode
 * cannot be told apart from a disabled swap.
 */
private fun Int.toSwapMode(): SwapMode = when (this) {
    SWAP_TYPE_DISABLED -> SwapMode.Disabled
    SWAP_TYPE_POINT -> SwapMode.Point
    SWAP_TYPE_BASE_CURRENCY -> SwapMode.BaseCurrency
    SWAP_TYPE_MARGIN_CURRENCY -> SwapMode.MarginCurrency
    SWAP_TYPE_GROUP_CURRENCY -> SwapMode.GroupCurrency
    SWAP_TYPE_PERCENT_CURRENT -> SwapMode.PercentCurrent
    SWAP_TYPE_PERCENT_OPEN -> SwapMode.PercentOpen
    SWAP_TYPE_REOPEN_BY_CLOSE -> SwapMode.ReopenByClose
    SWAP_TYPE_REOPEN_BY_BID -> SwapMode.ReopenByBid
    SWAP_TYPE_PROFIT_CURRENCY -> SwapMode.ProfitCurrency
    else -> SwapMode.Disabled
}
