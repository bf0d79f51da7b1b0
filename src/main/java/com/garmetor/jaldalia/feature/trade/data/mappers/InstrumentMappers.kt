/*
 * Turns websocket instrument, quote and statistics models into domain Instrument objects, each
 * with a trading availability computed from the instrument's weekly session. Every builder pairs
 * an instrument model with the quote under its key and skips the instrument when that quote is
 * missing. Statistics are looked up by key first, then by symbolOriginal. toSchedule turns the
 * session map, keyed by the strings "0" to "6", into LocalTime ranges per DayOfWeek.
 * tradingAvailability checks those ranges against serverTime(zoneOffset), then uses the trade mode
 * code and the account's read-only flag to pick the state.
 */
package com.garmetor.jaldalia.feature.trade.data.mappers

import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentSentiment
import com.garmetor.jaldalia.feature.trade.domain.entity.Graph
import com.garmetor.core.domain.hundred
import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.TradingStatistics
import com.garmetor.common.websocket.data.entity.TradingStatisticsNetworkModel
import com.garmetor.core.domain.toPercentageOf
import com.garmetor.core.domain.date.serverTime
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.domain.entity.TRADE_MODE_CLOSE
import com.garmetor.jaldalia.feature.trade.domain.entity.TRADE_MODE_FULL
import com.garmetor.jaldalia.feature.trade.domain.entity.TRADE_MODE_LONG
import com.garmetor.jaldalia.feature.trade.domain.entity.TRADE_MODE_SHORT
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability

import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZoneOffset

import java.math.BigDecimal.ONE
import java.math.BigDecimal.ZERO

import kotlin.ranges.ClosedRange

/**
 * Category codes as the network sends them; any code not listed here gets no category of its own.
 */
private const val CATEGORY_CURRENCY = 1
private const val CATEGORY_CRYPTO = 2
private const val CATEGORY_COMMODITIES = 3
private const val CATEGORY_CFD_NYSE = 5
private const val CATEGORY_CFD_NASDAQ = 6
private const val CATEGORY_INDEX = 7
private const val CATEGORY_CFD_EPA = 8

/**
 * Codes outside the constants above, such as 4 or 0, fall to Currency through else, the same
 * result callers give for a null category.
 */
private fun Int.toCategory() =
    when (this) {
        CATEGORY_CURRENCY -> Instrument.Category.Currency
        CATEGORY_CRYPTO -> Instrument.Category.Crypto
        CATEGORY_COMMODITIES -> Instrument.Category.Commodities
        CATEGORY_CFD_NYSE -> Instrument.Category.CfdNyse
        CATEGORY_CFD_NASDAQ -> Instrument.Category.CfdNasdaq
        CATEGORY_INDEX -> Instrument.Category.Index
        CATEGORY_CFD_EPA -> Instrument.Category.CfdEpa
        else -> Instrument.Category.Currency
    }

/**
 * Builds one Instrument from a quote and statistics the caller has already resolved. With null
 * statistics, startPrice, volatility, popularity, changingPercent and changingPoints become ZERO,
 * and chart and sentiment become null. Example: bid 1.2050 against statistics price 1.2000 gives
 * changingPoints 0.0050, and toPercentageOf expresses that against 1.2000. digits 5 gives
 * priceChangeStep ONE.movePointLeft(5) = 0.00001. Sentiment pairs trend with hundred minus trend.
 */
fun InstrumentNetworkModel.toDomainModel(
    zoneOffset: ZoneOffset,
    quote: QuoteNetworkModel,
    statistics: TradingStatistics?,
    isFavorite: Boolean,
    accountIsReadonly: Boolean,
    instrumentIconCreator: InstrumentIconCreator,
) = Instrument(
    symbol = Symbol(symbol),
    symbolOriginal = SymbolOriginal(symbolOriginal),
    icon =
        category?.let {
            // The icon is built only when a category code is present, and it receives the raw Int
            // code, not the mapped Category.
            instrumentIconCreator.create(
                symbol,
                symbolOriginal,
                it
            )
        },
    bid = quote.bid,
    ask = quote.ask,
    startPrice = statistics?.price ?: ZERO,
    chart = statistics?.let { Graph(it.chart.map { point -> point.toFloat() }.toFloatArray()) },
    sentiment = statistics?.trend?.let { InstrumentSentiment(it, hundred - it) },
    volatility = statistics?.volatility ?: ZERO,
    popularity = statistics?.popularity ?: ZERO,
    changingPercent = statistics?.let { quote.bid.subtract(it.price).toPercentageOf(it.price) } ?: ZERO,
    changingPoints = statistics?.let {quote.bid.subtract(it.price) } ?: ZERO,
    isFavorite = isFavorite,
    priceChangeStep = ONE.movePointLeft(digits),
    minTradeVolume = lotMin,
    maxTradeVolume = lotMax,
    tradeVolumeStep = lotStep,
    category = category?.toCategory() ?: Instrument.Category.Currency,
    description = description,
    tradingAvailability =
        tradingAvailability(
            zoneOffset = zoneOffset,
            schedule = session.toSchedule(),
            tradeMode = tradeMode,
            accountIsReadonly = accountIsReadonly
        ),
    multiply = multiply,
    digits = digits,
    point = point,
)

/**
 * Encodes a day as its key in the session map, running from Sunday "0" to Saturday "6".
 */
private val DayOfWeek.networkModelValue: String
    get() =
        when (this) {
            DayOfWeek.SUNDAY -> "0"
            DayOfWeek.MONDAY -> "1"
            DayOfWeek.TUESDAY -> "2"
            DayOfWeek.WEDNESDAY -> "3"
            DayOfWeek.THURSDAY -> "4"
            DayOfWeek.FRIDAY -> "5"
            DayOfWeek.SATURDAY -> "6"
        }

/**
 * Inverse of networkModelValue for 0 to 5; every other value, including 6, negatives and 7 or
 * more, becomes SATURDAY.
 */
internal fun Int.toDayOfWeek() =
    when (this) {
        0 -> DayOfWeek.SUNDAY
        1 -> DayOfWeek.MONDAY
        2 -> DayOfWeek.TUESDAY
        3 -> DayOfWeek.WEDNESDAY
        4 -> DayOfWeek.THURSDAY
        5 -> DayOfWeek.FRIDAY
        else -> DayOfWeek.SATURDAY
    }

/**
 * Produces an entry for all seven days, and a day missing from the session map gets an empty list.
 * Each inner list is read only by its first and last element, as minutes of the day.
 */
@OptIn(ExperimentalStdlibApi::class)
internal fun Map<String, List<List<Int>>>.toSchedule() =
    DayOfWeek.entries.associateWith { dayOfWeek ->
        val dayOfWeekNetworkValue = dayOfWeek.networkModelValue
        // orEmpty lets an absent day mean no trading that day rather than a failed lookup.
        this[dayOfWeekNetworkValue].orEmpty().map {
            // Example: [540, 1020] becomes 09:00..17:00, with both ends inclusive. An inner list
            // of one element gives a single-instant range, and an empty one gives 00:00..00:00. An
            // end of 1440 becomes 86400 seconds, clamped to 23:59:59.
            it.firstOrNull().asMinutesOfDay()..it.lastOrNull().asMinutesOfDay()
        }
    }

// Clamped to the last second of the day.
private fun Int?.asMinutesOfDay() = LocalTime.ofSecondOfDay(((this?:0) * 60L).coerceAtMost(86399L))

/**
 * Reads serverTime once, so the open check and the next-opening search use the same instant. Only
 * today's ranges are tested against the time of day; a session is never carried over from
 * yesterday.
 */
internal fun tradingAvailability(
    zoneOffset: ZoneOffset,
    schedule: Map<DayOfWeek, List<ClosedRange<LocalTime>>>,
    tradeMode: Int,
    accountIsReadonly: Boolean,
): TradingAvailability = serverTime(zoneOffset).let { serverTime ->
    val isTradingAvailable =
        schedule[serverTime.dayOfWeek].orEmpty().any { closedRange ->
            closedRange.contains(serverTime.toLocalTime())
        }

    // Open now: the trade mode picks which directions are allowed, and each state carries the
    // read-only flag so read-only accounts still see the mode.
    if (isTradingAvailable) {
        // A mode code outside the four constants builds Unavailable with no reason argument, even
        // while the session is open.
        when (tradeMode) {
            TRADE_MODE_LONG -> TradingAvailability.Available.BuyOnly(accountIsReadonly)
            TRADE_MODE_SHORT -> TradingAvailability.Available.SellOnly(accountIsReadonly)
            TRADE_MODE_CLOSE -> TradingAvailability.Available.CloseOnly(accountIsReadonly)
            TRADE_MODE_FULL -> TradingAvailability.Available.Full(accountIsReadonly)
            else -> TradingAvailability.Unavailable(accountIsReadonly = accountIsReadonly)
        }
    } else {
        // The first start not yet passed, searched day by day from today up to a week ahead; null
        // only when no day has any range, which yields Inactive.
        val nearestOpeningTime =
            (0L..7L).firstNotNullOfOrNull { days ->
                val date = serverTime.toLocalDate().plusDays(days)
                // Example: Friday 18:00, with Friday 09:00..17:00 and an empty weekend. On day 0,
                // Friday 09:00 is before now and is dropped. Days 1 and 2 have no ranges. Day 3
                // yields Monday 09:00. Day 7 is the same weekday a week on, so a lone session
                // whose start has passed today is still found.
                schedule[date.dayOfWeek].orEmpty().map { date.atTime(it.start) }
                    .filterNot { it.isBefore(serverTime) }.minOrNull()
            }

        // Closed now: the reason is MarketClosed with the next opening time, or Inactive when the
        // schedule holds no range on any day.
        TradingAvailability.Unavailable(
            reason =
                nearestOpeningTime?.let {
                    TradingAvailability.Unavailable.Reason.MarketClosed(nearestOpeningTime)
                } ?: TradingAvailability.Unavailable.Reason.Inactive,
            accountIsReadonly = accountIsReadonly
        )
    }
}

/**
 * Restricts the result to instruments whose key appears in symbols. Output order follows
 * uniqueInstruments, not symbols. Duplicates in symbols add nothing, and symbols with no
 * instrument are ignored.
 */
internal fun TradingInitNetworkModel.extractInstruments(
    zoneOffset: ZoneOffset,
    symbols: List<String>,
    statistics: TradingStatisticsNetworkModel,
    quotes: Map<String, QuoteNetworkModel>,
    instrumentIconCreator: InstrumentIconCreator,
): List<Instrument> {
    // Any non-zero readOnly counts as read-only, and that one flag applies to every instrument
    // produced.
    val accountIsReadonly = account.readOnly != 0
    return uniqueInstruments
        .filter { item -> symbols.contains(item.key) }
        .mapNotNull { (instrumentKey, instrumentModel) ->
            val schedule = instrumentModel.session.toSchedule()
            // The key is tried first, then symbolOriginal, so statistics stored under either name
            // are found; null leaves the statistics-based fields at their defaults.
            val instrumentStatistics =
                statistics.value[instrumentKey]
                    ?: statistics.value[instrumentModel.symbolOriginal]
            // Quotes are matched by key only, with no symbolOriginal fallback; an instrument
            // without a quote is dropped from the list.
            val quote =
                quotes[instrumentKey]
                    ?: return@mapNotNull null
            Instrument(
                symbol = Symbol(instrumentKey),
                symbolOriginal = SymbolOriginal(instrumentModel.symbolOriginal),
                icon =
                    instrumentModel.category?.let {
                        instrumentIconCreator.create(
                            instrumentModel.symbol,
                            instrumentModel.symbolOriginal,
                            it
                        )
                    },
                bid = quote.bid,
                ask = quote.ask,
                startPrice = instrumentStatistics?.price ?: ZERO,
                chart = instrumentStatistics?.let { Graph(it.chart.map { point -> point.toFloat() }.toFloatArray()) },
                sentiment = instrumentStatistics?.trend?.let { InstrumentSentiment(it, hundred - it) },
                volatility = instrumentStatistics?.volatility ?: ZERO,
                popularity = instrumentStatistics?.popularity ?: ZERO,
                changingPercent =
                    instrumentStatistics?.let { quote.bid.subtract(it.price).toPercentageOf(it.price) } ?: ZERO,
                changingPoints = instrumentStatistics?.let { quote.bid.subtract(it.price) } ?: ZERO,
                isFavorite =
                    favorite.contains(instrumentKey) || favorite.contains(instrumentModel.symbolOriginal),
                priceChangeStep = ONE.movePointLeft(instrumentModel.digits),
                minTradeVolume = instrumentModel.lotMin,
                maxTradeVolume = instrumentModel.lotMax,
                tradeVolumeStep = instrumentModel.lotStep,
                tradingAvailability =
                    tradingAvailability(
                        zoneOffset = zoneOffset,
                        schedule = schedule,
                        tradeMode = instrumentModel.tradeMode,
                        accountIsReadonly = accountIsReadonly
                    ),
                category = instrumentModel.category?.toCategory() ?: Instrument.Category.Currency,
                description = instrumentModel.description,
                multiply = instrumentModel.multiply,
                digits = instrumentModel.digits,
                point = instrumentModel.point,
            )
        }
}

/**
 * Same mapping as the filtered overload, applied to every entry of uniqueInstruments that has a
 * quote under its key.
 */
internal fun TradingInitNetworkModel.extractInstruments(
    zoneOffset: ZoneOffset,
    statistics: TradingStatisticsNetworkModel,
    quotes: Map<String, QuoteNetworkModel>,
    instrumentIconCreator: InstrumentIconCreator,
): List<Instrument> {
    // As in the filtered overload, any non-zero readOnly marks all instruments read-only.
    val accountIsReadonly = account.readOnly != 0
    return uniqueInstruments.mapNotNull { (instrumentKey, instrumentModel) ->
        val schedule = instrumentModel.session.toSchedule()
        // Key first, then symbolOriginal, as in the filtered overload.
        val instrumentStatistics =
            statistics.value[instrumentKey]
                ?: statistics.value[instrumentModel.symbolOriginal]
        // A missing quote removes the instrument through return@mapNotNull.
        val quote =
            quotes[instrumentKey]
                ?: return@mapNotNull null
        // Favorite status again accepts either name.
        Instrument(
            symbol = Symbol(instrumentKey),
            symbolOriginal = SymbolOriginal(instrumentModel.symbolOriginal),
            icon =
                instrumentModel.category?.let {
                    instrumentIconCreator.create(
                        instrumentModel.symbol,
                        instrumentModel.symbolOriginal,
                        it
                    )
                },
            bid = quote.bid,
            ask = quote.ask,
            startPrice = instrumentStatistics?.price ?: ZERO,
            chart = instrumentStatistics?.let { Graph(it.chart.map { point -> point.toFloat() }.toFloatArray()) },
            sentiment = instrumentStatistics?.trend?.let { InstrumentSentiment(it, hundred - it) },
            volatility = instrumentStatistics?.volatility ?: ZERO,
            popularity = instrumentStatistics?.popularity ?: ZERO,
            changingPercent =
                instrumentStatistics?.let { quote.bid.subtract(it.price).toPercentageOf(it.price) } ?: ZERO,
            changingPoints = instrumentStatistics?.let { quote.bid.subtract(it.price) } ?: ZERO,
            isFavorite =
                favorite.contains(instrumentKey) || favorite.contains(instrumentModel.symbolOriginal),
            priceChangeStep = ONE.movePointLeft(instrumentModel.digits),
            minTradeVolume = instrumentModel.lotMin,
            maxTradeVolume = instrumentModel.lotMax,
            tradeVolumeStep = instrumentModel.lotStep,
            tradingAvailability =
                tradingAvailability(
                    zoneOffset = zoneOffset,
                    schedule = schedule,
                    tradeMode = instrumentModel.tradeMode,
                    accountIsReadonly = accountIsReadonly
                ),
            category = instrumentModel.category?.toCategory() ?: Instrument.Category.Currency,
            description = instrumentModel.description,
            multiply = instrumentModel.multiply,
            digits = instrumentModel.digits,
            point = instrumentModel.point,
        )
    }
}

internal fun TradingInitNetworkModel.instrument(
    zoneOffset: ZoneOffset,
    symbol: Symbol,
    statistics: TradingStatisticsNetworkModel,
    quotes: Map<String, QuoteNetworkModel>,
    instrumentIconCreator: InstrumentIconCreator,
): Instrument? {
    val accountIsReadonly = account.readOnly != 0
    // Kept in a local so the statistics and favorite fallbacks below can read its symbolOriginal
    // after the null check.
    val instrument = selectInstrument(symbol.value)
    return instrument
        ?.toDomainModel(
            zoneOffset = zoneOffset,
            quote =
                quotes[symbol.value]
                    ?: return null,
            statistics =
                statistics.value[symbol.value]
                    ?: instrument.symbolOriginal.let(statistics.value::get),
            isFavorite =
                favorite.contains(symbol.value) || favorite.contains(instrument.symbolOriginal),
            accountIsReadonly = accountIsReadonly,
            instrumentIconCreator = instrumentIconCreator
        )
}
