/*
 * Serves market data for an authorized session: live signals and a sorted instrument list are
 * built by combining web-socket event streams, while analytics pages are fetched over HTTP on
 * demand and held in an in-memory map keyed by category. fetchAnalytics writes into that map, and
 * the analytics and analyticsPagination flows read from it, so collectors see a new page only
 * after a fetch finishes. Trade cost is recomputed whenever the trading init data or the quotes
 * emit. Both signals and analytics match favorites against either the short or the original symbol
 * of each account instrument.
 */
package com.garmetor.jaldalia.feature.market.data

import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.common.websocket.domain.WebSocketApi
import com.garmetor.core.data.storage.UserPreferences
import com.garmetor.core.data.storage.shouldUpdate
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.market.data.entity.AnalyticsCache
import com.garmetor.jaldalia.feature.market.data.entity.analyticsCacheKey
import com.garmetor.jaldalia.feature.market.data.mapper.mapSymbolAnalytics
import com.garmetor.jaldalia.feature.market.data.mapper.toAnalyticsCache
import com.garmetor.jaldalia.feature.market.data.mapper.toDomainModel
import com.garmetor.jaldalia.feature.market.data.mapper.toQuery
import com.garmetor.jaldalia.feature.market.data.mapper.toSignalRecommendation
import com.garmetor.jaldalia.feature.market.domain.MarketRepository
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.trade.data.calculateTradeCost
import com.garmetor.jaldalia.feature.trade.data.mappers.extractInstruments
import com.garmetor.jaldalia.feature.trade.data.selectedInstrumentsTradingSortKey
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.SortType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject
import org.json.JSONObject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * One instance is kept per authorized scope, so the analytics cache below is shared by every
 * consumer of MarketRepository for as long as that scope lives.
 */
@ContributesBinding(scope = AuthorizedScope::class)
@SingleIn(AuthorizedScope::class)
class MarketRepositoryImpl @Inject constructor(
    private val marketApi: MarketApi,
    private val webSocketApi: WebSocketApi,
    userPreferences: UserPreferences,
    private val webSocketEventSource: WebSocketEventSource,
    private val instrumentIconCreator: InstrumentIconCreator,
    private val commonRepository: CommonRepository,
) : MarketRepository {
    /**
     * Holds one AnalyticsCache per category, and each fetch replaces that category's whole entry;
     * pages of a category are merged into that single entry rather than stored separately.
     */
    private val analyticsCache = MutableStateFlow<Map<Analytics.Category, AnalyticsCache>>(
        emptyMap()
    )

    /**
     * Every change to the map re-maps all categories to domain models, even when only one category
     * was fetched.
     */
    override val analytics = analyticsCache.map { map ->
        map.mapValues { it.value.toDomainModel() }
    }

    /**
     * Emits nothing until each of the three sources has emitted once, then emits again whenever
     * any of them changes.
     */
    override val signals = combine(
        webSocketEventSource.tradingInit.map { it.accountInstruments },
        webSocketEventSource.favorites,
        webSocketEventSource.tradingSignals,
    ) { instruments, favorites, signals ->
        val instrumentByOriginalSymbol = instruments.values.associateBy { it.symbolOriginal }
        // If two instruments share a key, associateBy keeps the last one.
        val instrumentByShortSymbol = instruments.values.associateBy { it.symbol }
        // A signal is dropped when no instrument matches its key or when it has no date. The
        // surviving signals are keyed by signal.symbol, so a later signal with the same symbol
        // overwrites an earlier one.
        signals.mapNotNull { (symbol, signal) ->
            // A signal may be keyed by the short or by the original symbol
            val instrument = instrumentByShortSymbol[symbol] ?: instrumentByOriginalSymbol[symbol]
            if (instrument == null) {
                null
            } else {
                // Favorites may store either symbol form, so both are checked.
                val favorite = favorites.contains(instrument.symbol)
                        || favorites.contains(instrument.symbolOriginal)
                Signal(
                    favorite,
                    signal.symbol,
                    Symbol(instrument.symbol),
                    SymbolOriginal(instrument.symbolOriginal),
                    instrumentIconCreator.create(
                        symbol = instrument.symbol,
                        symbolOriginal = instrument.symbolOriginal,
                        category = instrument.category,
                    ),
                    signal.date ?: return@mapNotNull null,
                    signal.summary.toSignalRecommendation(),
                    // The server sends each indicator's level as text; one that isn't a number counts as neutral.
                    signal.indicators.mapValues { it.value.toIntOrNull() ?: 0 },
                )
            }
        }.associateBy { it.symbol }
    }

    override val instruments = combine(
        webSocketEventSource.tradingInit,
        webSocketEventSource.tradingStatistics,
        webSocketEventSource.quotes,
        userPreferences.data.map {
            // When no sort preference is stored, the list is ordered by popularity.
            it[selectedInstrumentsTradingSortKey]?.let { SortType.fromId(it) } ?: SortType.Popular
        },
        commonRepository.user().mapDistinctChanges { it.serverZoneOffset },
    ) { init, statistics, quotes, sortType, offset ->
        val instruments = init.extractInstruments(
            offset,
            statistics,
            quotes,
            instrumentIconCreator,
        )
        // The sorts are stable, so ties keep the order that extractInstruments produced. Falling
        // sorts ascending so the largest drop comes first; for example, changes of 2, -3 and -1
        // come out as -3, -1, 2.
        when (sortType) {
            SortType.Popular -> instruments.sortedByDescending { it.popularity }
            SortType.Volatility -> instruments.sortedByDescending { it.volatility }
            SortType.Falling -> instruments.sortedBy { it.changingPercent }
            SortType.Growth -> instruments.sortedByDescending { it.changingPercent }
        }
    }

    /**
     * The period is fixed at 5 and sent as a string; the resulting signals arrive through
     * tradingSignals and feed the signals flow above.
     */
    override fun setSignalsPeriod() {
        val period = 5
        val jsonObject = JSONObject().apply {
            put("period", period.toString())
        }
        webSocketApi.sendEvent("trading_signals", jsonObject)
    }

    /**
     * Emits null until a page for this category has been fetched.
     */
    override fun analyticsPagination(category: Analytics.Category) =
        analyticsCache.map { it[category]?.paginationInfo }

    override suspend fun fetchAnalytics(
        category: Analytics.Category,
        page: Int,
        cacheStrategy: CacheStrategy,
    ) {
        // The cache entry and the key for this page let shouldUpdate decide from the strategy
        // whether a network call is needed; otherwise the method returns without any change.
        val cache = analyticsCache.value[category]
        val cacheKey = analyticsCacheKey(category, page)
        if (cache.shouldUpdate(cacheKey, cacheStrategy)) {
            // Takes the first value the flow yields; if the flow completes without one, an empty
            // favorites list is used.
            val favorites = webSocketEventSource.favorites.firstOrNull().orEmpty()

            // With no trading init, both symbol sets are empty, so every favorite is filtered out
            // of the query.
            val tradingInit = webSocketEventSource.tradingInit.firstOrNull()
            val symbols = tradingInit?.accountInstruments?.values?.asSequence()
                ?.map { it.symbol }
                ?.toSet() ?: setOf()
            val symbolOriginals = tradingInit?.accountInstruments?.values?.asSequence()
                ?.map { it.symbolOriginal }
                ?.toSet() ?: setOf()

            val query = category.toQuery()
            // Only the Favorite category sends a pair list; for every other category this is null.
            // Blank or unknown favorites are removed, then the mapped names lose a leading "#" and
            // are quoted; mapped values "#A" and "B" become ["A", "B"].
            val favoritesQuery = favorites
                .filter { it.isNotBlank() && (symbols.contains(it) || symbolOriginals.contains(it)) }
                .mapSymbolAnalytics()
                .map { it.removePrefix("#") }
                .joinToString(prefix = "[", separator = ", ", postfix = "]") { quoteSymbol(it) }
                .takeIf { category == Analytics.Category.Favorite }

            // The device's offset from UTC, in seconds.
            val result = marketApi.getAnalytics(
                timeZoneOffset = ZonedDateTime.now().offset.totalSeconds,
                instruments = query,
                pair = favoritesQuery,
                page = page,
            )
            // Page 1 starts a fresh list, and later pages are appended to the items already cached
            // for the category, or to nothing if none are cached.
            val previousAnalytics = cache?.value.orEmpty().takeIf { page != 1 } ?: listOf()
            // Only this category's entry is replaced; the entries of other categories are kept as
            // they are.
            analyticsCache.update { cacheMap ->
                cacheMap + (category to result.toAnalyticsCache(previousAnalytics, category, instrumentIconCreator))
            }
        }
    }

    /**
     * Wraps a symbol in double quotes for the bracketed pair list.
     */
    private fun quoteSymbol(it: String): CharSequence = "\"$it\""

    override fun tradeCost(
        symbol: Symbol,
        volume: BigDecimal,
        type: ActiveTrade.Instrument.Direction,
    ): Flow<Money?> {
        // Recomputes whenever the trading init data or the quotes emit, and yields null while the
        // symbol isn't found among the trading instruments.
        return webSocketEventSource.tradingInit.combine(
            webSocketEventSource.quotes
        ) { tradingInit, quotes ->
            val instrument = tradingInit.selectInstrument(symbol.value)
            if (instrument == null) {
                null
            } else {
                Money(
                    amount = calculateTradeCost(
                        account = tradingInit.account,
                        instrument = instrument,
                        quotes = quotes,
                        volume = volume,
                        direction = type,
                    ),
                    currency = Currency.fromCode(
                        code = tradingInit.account.currency,
                        unknownCurrencyUnitsPerValue = 100,
                        isCent = tradingInit.account.isCent ?: false,
                    ),
                )
            }
        }
    }
}
