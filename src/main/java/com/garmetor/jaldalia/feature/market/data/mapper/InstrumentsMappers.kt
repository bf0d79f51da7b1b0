/*
 * Builds the domain instrument list from a trading init snapshot by joining each unique instrument
 * with its live quote and its statistics. Instruments without a quote are left out. Statistics are
 * looked up by symbol first and then by original symbol. When none are found, volumes, profit and
 * loss fall back to zero, the chart is empty, and sentiment is fully long. Numeric category codes
 * map to Instrument categories, with unknown codes treated as currency.
 */
package com.garmetor.jaldalia.feature.market.data.mapper

import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.TradingStatisticsNetworkModel
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.core.domain.toPercentageOf
import com.garmetor.jaldalia.feature.trade.data.mappers.tradingAvailability
import com.garmetor.jaldalia.feature.trade.data.mappers.toSchedule
import com.garmetor.jaldalia.feature.trade.domain.entity.Graph
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentSentiment
import java.math.BigDecimal
import java.time.ZoneOffset

/**
 * Server category codes; there is no code 4, so such a value falls to the Currency default in
 * toCategory.
 */
const val CATEGORY_CURRENCY = 1
const val CATEGORY_CRYPTO = 2
const val CATEGORY_COMMODITIES = 3
const val CATEGORY_CFD_NYSE = 5
const val CATEGORY_CFD_NASDAQ = 6
const val CATEGORY_INDEX = 7
const val CATEGORY_CFD_EPA = 8
const val CATEGORY_CFD_HKEX = 9

/**
 * Each map entry supplies the unique symbol as key and its instrument data as value. The key is
 * used for the quote, statistics and favorite lookups, while the icon uses the instrument's own
 * symbol field.
 */
fun TradingInitNetworkModel.extractInstruments(
    zoneOffset: ZoneOffset,
    statistics: TradingStatisticsNetworkModel,
    quotes: Map<String, QuoteNetworkModel>,
    instrumentIconCreator: InstrumentIconCreator
): List<Instrument> = this.uniqueInstruments.mapNotNull { (uniqueSymbol, uniqueInstrument) ->

    val instrumentStatistics = statistics.value[uniqueSymbol]
        ?: statistics.value[uniqueInstrument.symbolOriginal]

    // A missing quote yields null, and mapNotNull drops the instrument. An instrument is a
    // favorite if either its key or its original symbol is listed. pointsOffset is one moved left
    // by digits, so 5 digits give 0.00001. Any non-zero readOnly flag on the account marks trading
    // as read-only.
    quotes[uniqueSymbol]?.let { quote ->
        Instrument(
            symbol = Symbol(uniqueSymbol),
            symbolOriginal = SymbolOriginal(uniqueInstrument.symbolOriginal),
            instrumentIcon = uniqueInstrument.category?.let { category ->
                instrumentIconCreator.create(
                    symbol = Symbol(uniqueInstrument.symbol),
                    symbolOriginal = SymbolOriginal(uniqueInstrument.symbolOriginal),
                    category = category
                )
            },
            bid = quote.bid,
            ask = quote.ask,
            dailyVolume = instrumentStatistics?.price ?: BigDecimal.ZERO,
            volatility = instrumentStatistics?.volatility ?: BigDecimal.ZERO,
            popularity = instrumentStatistics?.popularity ?: BigDecimal.ZERO,
            dailyPnlRelative = instrumentStatistics?.let {
                // Change from the statistics price to the current bid, expressed relative to that
                // price through toPercentageOf.
                quote.bid.subtract(instrumentStatistics.price).toPercentageOf(instrumentStatistics.price)
            } ?: BigDecimal.ZERO,
            dailyPnlAbsolute = instrumentStatistics?.let {
                // Absolute change: a bid of 105 against a price of 100 gives 5.
                quote.bid.subtract(instrumentStatistics.price)
            } ?: BigDecimal.ZERO,
            isFavorite = this.favorite.contains(uniqueSymbol) || this.favorite.contains(uniqueInstrument.symbolOriginal),
            pointsOffset = BigDecimal.ONE.movePointLeft(uniqueInstrument.digits),
            minLot = uniqueInstrument.lotMin,
            maxLot = uniqueInstrument.lotMax,
            stepLot = uniqueInstrument.lotStep,
            typeMarket = uniqueInstrument.category.toCategory(),
            stringIndex = uniqueInstrument.description,
            history = if (instrumentStatistics != null) {
                // Chart points are converted to floats in their original order.
                Graph(
                    value = instrumentStatistics.chart.map { it.toFloat() }.toFloatArray()
                )
            } else {
                // Without statistics the graph is empty. Sentiment then falls back to long 100 and
                // short 0; with a trend of 62 it would be long 62 and short 38.
                Graph(
                    value = floatArrayOf()
                )
            },
            instrumentSentiment = InstrumentSentiment(
                long = instrumentStatistics?.trend ?: BigDecimal.valueOf(100),
                short = BigDecimal.valueOf(100).subtract(instrumentStatistics?.trend ?: BigDecimal.valueOf(100))
            ),
            tradingAvailability = tradingAvailability(
                offset = zoneOffset,
                schedule = uniqueInstrument.session.toSchedule(),
                tradeMode = uniqueInstrument.tradeMode,
                readOnly = this.account.readOnly != 0
            ),
            profitMultiply = uniqueInstrument.multiply,
            digit = uniqueInstrument.digits,
            point = uniqueInstrument.point,
        )
    }
}

/**
 * Null or unrecognised codes default to Currency, unlike the analytics mapping, which uses
 * Unknown.
 */
private fun Int?.toCategory() =
    when(this) {
        CATEGORY_CURRENCY -> Instrument.Category.Currency
        CATEGORY_CRYPTO -> Instrument.Category.Crypto
        CATEGORY_COMMODITIES -> Instrument.Category.Commodities
        CATEGORY_CFD_NYSE -> Instrument.Category.CfdNyse
        CATEGORY_CFD_NASDAQ -> Instrument.Category.CfdNasdaq
        CATEGORY_CFD_EPA -> Instrument.Category.CfdEpa
        CATEGORY_CFD_HKEX -> Instrument.Category.CfdHkex
        CATEGORY_INDEX -> Instrument.Category.Index
        else -> Instrument.Category.Currency
    }
