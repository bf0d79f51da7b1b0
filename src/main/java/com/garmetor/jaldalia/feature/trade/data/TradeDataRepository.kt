/*
 * Builds the trading data for a signed-in session and sends the trading actions made in it. Read
 * methods mostly combine the websocket event source's trading-init, quotes, statistics, signals
 * and favorites streams, so any new emission from a source recomputes the result; several restart
 * inner work per trading init through flatMapLatest. Mutations send a websocket event and suspend
 * on `await` for a reply of the matching type, throwing unless its status is "confirmed". Trailing
 * stops are kept in a local SQL table, read by `accountTrailingStops` and `activeTrade` and
 * written by `updateTrailingStop` and `clearTrailingStop`. Trade history is paged over HTTP into
 * `historyCache`, and the sort type and period persist in user preferences.
 */
package com.garmetor.jaldalia.feature.trade.data

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.garmetor.common.data.entity.PaginationResponse
import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.common.feature.form.data.mapper.toNetworkModel
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.common.websocket.data.entity.CloseTradeResponse
import com.garmetor.common.websocket.data.entity.CreateTradeResponse
import com.garmetor.common.websocket.data.entity.ToggleFavoriteInstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.UpdateTradeResponse
import com.garmetor.common.websocket.domain.WebSocketApi
import com.garmetor.core.data.storage.UserPreferences
import com.garmetor.core.data.storage.shouldUpdate
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.trade.data.entity.HistoryCache
import com.garmetor.jaldalia.feature.trade.data.entity.SignalsCache
import com.garmetor.jaldalia.feature.trade.data.entity.Statistics
import com.garmetor.jaldalia.feature.trade.data.entity.UserHistoryResponse
import com.garmetor.jaldalia.feature.trade.data.entity.historyCacheKey
import com.garmetor.jaldalia.feature.trade.data.mappers.extractActiveTradesSummary
import com.garmetor.jaldalia.feature.trade.data.mappers.extractInstruments
import com.garmetor.jaldalia.feature.trade.data.mappers.toDomainModel
import com.garmetor.jaldalia.feature.trade.data.mappers.toHistoryCache
import com.garmetor.jaldalia.feature.trade.data.mappers.toInstrumentCategory
import com.garmetor.jaldalia.feature.trade.data.mappers.toNetworkModel
import com.garmetor.jaldalia.feature.trade.data.mappers.toNetworkValue
import com.garmetor.jaldalia.feature.trade.data.mappers.toInstrumentPortfolio
import com.garmetor.jaldalia.feature.trade.data.mappers.toPortfolio
import com.garmetor.jaldalia.feature.trade.data.mappers.toSignalRecommendation
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.CloseTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.CreateTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentAnalytics
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentDetails
import com.garmetor.jaldalia.feature.trade.domain.entity.Portfolio
import com.garmetor.jaldalia.feature.trade.domain.entity.SignalsFilter
import com.garmetor.jaldalia.feature.trade.domain.entity.SortPeriod
import com.garmetor.jaldalia.feature.trade.domain.entity.SortType
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeHistory
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder
import com.garmetor.jaldalia.feature.trade.domain.entity.TradesSummary
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.domain.entity.TrailingStop
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTrailingStopParams
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import me.tatarka.inject.annotations.Inject
import org.json.JSONObject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

/**
 * One instance lives per AuthorizedScope and is bound there as TradeRepository, so `historyCache`
 * and `signalsCache` last as long as that scope. `webSocketEventSource`, `instrumentIconCreator`
 * and `database` are internal rather than private, so code in this module that holds the
 * repository can use them, such as the helpers given `this@TradeDataRepository` below.
 */
@SingleIn(AuthorizedScope::class)
@ContributesBinding(AuthorizedScope::class)
class TradeDataRepository @Inject constructor(
    private val webSocketApi: WebSocketApi,
    internal val webSocketEventSource: WebSocketEventSource,
    private val signalsApi: SignalsApi,
    private val userPreferences: UserPreferences,
    private val historyApi: HistoryApi,
    private val json: Json,
    private val tradeApi: TradeApi,
    internal val instrumentIconCreator: InstrumentIconCreator,
    internal val database: TradeDatabase,
    private val commonRepository: CommonRepository,
) : TradeRepository {
    // Trailing stops are reloaded only when the trading account changes
    private val accountTrailingStops: Flow<List<TrailingStop>> = webSocketEventSource.tradingInit
        .distinctUntilChanged { oldTradingInit, newTradingInit ->
            oldTradingInit.account.server == newTradingInit.account.server &&
                oldTradingInit.account.login == newTradingInit.account.login
        }
        .map { it.account }
        .flatMapLatest { account ->
            database.trailingStopQueries
                .selectAll()
                .asFlow()
                .mapToList(Dispatchers.IO)
                .map { trailingStops -> trailingStops.map { trailingStop -> trailingStop.toDomainModel() } }
        }

    /**
     * `combine` emits nothing until every source has emitted once. Quotes are filtered for null,
     * so no list appears before the first quote map arrives. The zone offset is deduplicated, so
     * user updates that leave the offset unchanged do not rebuild the list.
     */
    override val instruments: Flow<List<Instrument>> = combine(
        webSocketEventSource.tradingInit,
        webSocketEventSource.tradingStatistics,
        webSocketEventSource.quotes.filterNotNull(),
        commonRepository.user()
            .mapDistinctChanges { user -> user.serverZoneOffset },
    ) { tradingInit, statistics, quotes, zoneOffset ->
        tradingInit.extractInstruments(
            zoneOffset,
            statistics,
            quotes,
            instrumentIconCreator,
        )
    }

    override val favoriteInstrumentSymbols: Flow<List<String>> =
        webSocketEventSource.tradingInit.map { it.favorite }

    /**
     * Unlike `instruments`, null quotes are not filtered out here. They become an empty map, so
     * the instrument can be emitted before any quote arrives. The full list is rebuilt on each
     * emission and then searched for the requested symbol.
     */
    override fun instrument(symbol: Symbol): Flow<Instrument> = combine(
        webSocketEventSource.tradingInit,
        webSocketEventSource.tradingStatistics,
        webSocketEventSource.quotes,
        commonRepository.user()
            .mapDistinctChanges { user -> user.serverZoneOffset },
    ) { tradingInit, statistics, quotes, zoneOffset ->
        tradingInit.extractInstruments(
            zoneOffset,
            statistics,
            quotes.orEmpty(),
            instrumentIconCreator,
        ).first { it.symbol == symbol }
    }

    /**
     * The event payload is dropped, so collectors learn only that a chart trade was opened.
     */
    override val chartTradeOpenedEvents: Flow<Unit> = webSocketEventSource.chartTradeOpenEvent
        .map { }

    /**
     * Because this is a combine, the last chart event is resolved again whenever tradingInit,
     * quotes or the trailing stops change, not only when a new chart event arrives.
     */
    override val chartTradeOpenedEventTrades: Flow<List<ActiveTrade.Instrument.Opened>> =
        combine(
            webSocketEventSource.chartTradeOpenEvent,
            webSocketEventSource.tradingInit,
            webSocketEventSource.quotes,
            accountTrailingStops,
        ) { chartTradesOpen, tradingInit, quotes, trailingStops ->
            val account = tradingInit.account
            // Each chart trade is matched on the triple of server, login and order. The account's
            // own trades are searched first and the investments' trades second, and a chart trade
            // found in neither is dropped. For example, order 7 on login 10 is taken from
            // `investments` only if the account has no such trade.
            chartTradesOpen.chartTrades
                .mapNotNull { chartTrade ->
                    account.trades.firstOrNull {
                        it.server == chartTrade.server &&
                            it.login == chartTrade.login &&
                            it.order == chartTrade.order
                    } ?: tradingInit.investments.asSequence().flatMap { it.trades }.firstOrNull {
                        it.server == chartTrade.server &&
                            it.login == chartTrade.login &&
                            it.order == chartTrade.order
                    }
                }
                .mapNotNull { trade ->
                    val instrument = tradingInit.selectInstrument(trade.symbol)
                    // A trade whose symbol has no instrument in tradingInit is dropped. A result
                    // that is not an `Opened` trade is also dropped by the safe cast.
                    instrument?.let {
                        // The trailing stop is attached by order number. A trade with no stored
                        // stop gets null.
                        trade.toDomainModel(
                            it,
                            Currency.fromCode(account.currency, 100),
                            account.factor,
                            account.balance,
                            account.credit,
                            it.category,
                            quotes = quotes,
                            instrumentIconCreator = instrumentIconCreator,
                            trailingStop = trailingStops.firstOrNull { trailingStop -> trailingStop.order.value == trade.order },
                        ) as? ActiveTrade.Instrument.Opened
                    }
                }
        }

    /**
     * The stored value is the enum name written by `changeSortTypeSettings`. When no value is
     * stored, the first SortType entry is used.
     */
    override val selectedSortType: Flow<SortType> =
        userPreferences.data.map { preferences ->
            preferences[selectedInstrumentsTradingSortKey]?.let { SortType.valueOf(it) } ?: SortType.entries.first()
        }

    /**
     * The stored value is the id written by `changePeriod`. When no value is stored, the first
     * SortPeriod entry is used.
     */
    override val sortPeriod: Flow<SortPeriod> =
        userPreferences.data.map { preferences ->
            preferences[selectedInstrumentsTradingPeriodKey]?.let { SortPeriod.fromId(it) } ?: SortPeriod.entries.first()
        }

    /**
     * Holds signal data for the session and is reset to null by `clearSignals`.
     */
    private val signalsCache = MutableStateFlow<SignalsCache?>(null)

    /**
     * Emits again on every trading init, even when the server number has not changed.
     */
    override val server: Flow<Int> = webSocketEventSource.tradingInit.map { it.account.server }

    override val instrumentGroup: Flow<String> = webSocketEventSource.tradingInit.map { it.account.group }

    /**
     * Recomputed whenever the trading init, the quotes or the account's trailing stops change.
     */
    override val portfolio: Flow<Portfolio> = combine(
        webSocketEventSource.tradingInit,
        webSocketEventSource.quotes,
        accountTrailingStops,
    ) { tradingInit, quotes, trailingStops ->
        tradingInit.toPortfolio(
            quotes,
            instrumentIconCreator,
            trailingStops,
        )
    }

    /**
     * When the symbol is not in the current trading init, the transform yields null and
     * `filterNotNull` suppresses it, so collectors keep their last portfolio instead of receiving
     * nothing valid.
     */
    override fun instrumentPortfolio(symbol: Symbol): Flow<Portfolio> = combine(
        webSocketEventSource.tradingInit,
        webSocketEventSource.quotes,
        accountTrailingStops,
    ) { tradingInit, quotes, trailingStops ->
        tradingInit.toInstrumentPortfolio(
            tradingInit.selectInstrument(symbol.value) ?: return@combine null,
            quotes,
            instrumentIconCreator,
            trailingStops,
        )
    }.filterNotNull()

    override fun <T : ActiveTrade.Instrument> trades(orders: List<TradeOrder>): Flow<List<T>> =
        combine(
            webSocketEventSource.tradingInit,
            webSocketEventSource.quotes,
        ) { tradingInit, quotes ->
            val currency = Currency.fromCode(tradingInit.account.currency, 100)
            // The account values are read once per emission and shared by every trade in the list.
            val multiplier = tradingInit.account.factor
            val balance = tradingInit.account.balance
            val credit = tradingInit.account.credit
            orders
                .mapNotNull { order ->
                    tradingInit.selectTrade(order)
                }
                .mapNotNull { trade ->
                    val instrument = tradingInit.selectInstrument(trade.symbol) ?: return@mapNotNull null
                    @Suppress("UNCHECKED_CAST")
                    trade.toDomainModel(
                        instrument,
                        currency,
                        multiplier,
                        balance,
                        credit,
                        instrument.category,
                        quotes = quotes,
                        instrumentIconCreator = instrumentIconCreator,
                    ) as T
                }
        }

    /**
     * The summary is rebuilt on every trading init or quote change for the same fixed list of
     * orders.
     */
    override fun tradesSummary(orders: List<TradeOrder>): Flow<TradesSummary> =
        combine(
            webSocketEventSource.tradingInit,
            webSocketEventSource.quotes,
        ) { tradingInit, quotes ->
            tradingInit.extractActiveTradesSummary(orders, quotes)
        }

    /**
     * Each signal is turned into a domain Signal and grouped by type. The result has a key only
     * for types that have at least one signal left after filtering.
     */
    override val signals: Flow<Map<Signal.Type, List<Signal>>> =
        combine(
            webSocketEventSource.tradingInit.map { it.allInstruments },
            webSocketEventSource.favorites,
            webSocketEventSource.tradingSignals,
        ) { instruments, favoriteSymbols, tradingSignals ->
            val instrumentOriginalMap = instruments.values.associateBy { instrument -> instrument.symbolOriginal }
            // Two lookup maps are built, one keyed by the display symbol and one by the original
            // symbol.
            val instrumentMap = instruments.values.associateBy { instrument -> instrument.symbol }
            tradingSignals
                .mapNotNull { (symbol, signal) ->
                    val instrument = instrumentMap[symbol] ?: instrumentOriginalMap[symbol]
                    instrument ?: return@mapNotNull null
                    // An instrument with no category, or with a category that
                    // `toInstrumentCategory` cannot map, drops its signal.
                    val category = instrument.category
                        ?.toInstrumentCategory()
                        ?: return@mapNotNull null
                    // Being a favorite wins over category. For example, a favorited crypto
                    // instrument is listed under Favorite, not Crypto.
                    val signalType = if (instrument.symbol in favoriteSymbols ||
                        instrument.symbolOriginal in favoriteSymbols
                    ) {
                        Signal.Type.Favorite
                    } else {
                        when (category) {
                            InstrumentDetails.Category.Currency -> Signal.Type.Currency
                            InstrumentDetails.Category.Crypto -> Signal.Type.Crypto
                            InstrumentDetails.Category.Commodities -> Signal.Type.Commodities
                            InstrumentDetails.Category.CfdNyse -> Signal.Type.CfdNyse
                            InstrumentDetails.Category.CfdNasdaq -> Signal.Type.CfdNasdaq
                            InstrumentDetails.Category.Index -> Signal.Type.Index
                            // The CfdEpa category is listed under the CfdEu signal type.
                            InstrumentDetails.Category.CfdEpa -> Signal.Type.CfdEu
                            InstrumentDetails.Category.Favorite -> Signal.Type.Favorite
                            InstrumentDetails.Category.CfdHkex -> Signal.Type.CfdHkex
                            // Signals for Unknown-category instruments are dropped.
                            InstrumentDetails.Category.Unknown -> return@mapNotNull null
                        }
                    }
                    // The first argument flags favorites. A signal with no date, or with a summary
                    // that maps to no recommendation, is dropped. Indicator values are converted
                    // to Int.
                    signalType to Signal(
                        signalType == Signal.Type.Favorite,
                        signal.symbol,
                        Symbol(instrument.symbol),
                        SymbolOriginal(instrument.symbolOriginal),
                        instrumentIconCreator.create(
                            instrument.symbol,
                            instrument.symbolOriginal,
                            instrument.category,
                        ),
                        signal.date ?: return@mapNotNull null,
                        signal.summary.toSignalRecommendation()
                            ?: return@mapNotNull null,
                        signal.indicators.mapValues { it.value.toInt() },
                    )
                }
                .groupBy { it.first }
                .mapValues { entry -> entry.value.map { pair -> pair.second } }
        }

    /**
     * Holds the merged history pages with their pagination info, and stays null until the first
     * successful fetch. `historyPagination` and `history` both read from it.
     */
    private val historyCache = MutableStateFlow<HistoryCache?>(null)
    override val historyPagination: Flow<PaginationInfo?> = historyCache.map { it?.paginationInfo }
    override val history: Flow<TradeHistory?> = historyCache.map { it?.value }

    /**
     * Suspends through the HTTP call and through waiting for the first trading init. On success it
     * replaces `historyCache` wholesale. A non-symbol error escapes and leaves the cache as it
     * was.
     */
    override suspend fun fetchHistory(page: Int, cacheStrategy: CacheStrategy, accountId: AccountId, filtersForm: Form?, symbol: Symbol?) {
        val cache = historyCache.value
        // With no form the filters are an empty map. With no symbol the extra filters are empty
        // too.
        val filters = filtersForm?.toNetworkModel().orEmpty()
        // In `filters + symbolFilter` the right side wins on duplicate keys. For example, a form
        // filter `symbol=A` is replaced by the symbol argument's value.
        val symbolFilter = symbol?.let { mapOf("symbol" to it.value, "type" to "trading") }.orEmpty()

        // Skip invocation if no update is needed
        if (cache != null &&
            !cache.shouldUpdate(
                historyCacheKey(page, filters + symbolFilter),
                cacheStrategy,
            )
        ) {
            return
        }

        // Any throwable from the call is captured, so the error can be inspected before deciding
        // whether to rethrow it.
        val result: Result<UserHistoryResponse, Throwable> = try {
            Ok(historyApi.getUserHistory(page, accountId.login, accountId.server, filters + symbolFilter))
        } catch (e: Throwable) {
            Err(e)
        }
        // Cancellation is rethrown before any mapping, so cancelling the caller stops the
        // coroutine instead of being treated as a failed fetch.
        if (result is Err && result.error is CancellationException) {
            throw result.error
        }
        // An error becomes an empty history only through `asEmptyHistoryState`, which rethrows
        // everything except the symbol error.
        val response = when (result) {
            is Ok -> result.value
            is Err -> result.error.asEmptyHistoryState()
        }
        // Suspends until the event source has a trading init.
        val tradingInit = webSocketEventSource.tradingInit.first()
        // Page 1 starts from scratch because the old cache is passed as null. Any later page, for
        // example page 2, passes the current cache so `toHistoryCache` can build on the pages
        // already loaded.
        val newCache = response.toHistoryCache(
            cache.takeIf { page != 1 },
            filters + symbolFilter,
            tradingInit,
            instrumentIconCreator,
        )
        // Setting the value makes `history` and `historyPagination` emit the new state.
        historyCache.value = newCache
    }

    // A missing symbol reported by the API means an empty history, any other error is rethrown
    private fun Throwable.asEmptyHistoryState(): UserHistoryResponse {
        // Only an ApiError whose payload contains a "symbol" key is treated as an empty result.
        // Rethrowing here propagates out of `fetchHistory` before the cache is touched.
        if (this !is ApiError || !payload.keys.contains("symbol")) {
            throw this
        }
        // The empty result has zero pagination, USD statistics with an empty map and a zero
        // amount, and no entries.
        return UserHistoryResponse(
            PaginationResponse(0, 0, 0),
            Statistics(Currency.USD.code, emptyMap(), BigDecimal.ZERO),
            emptyList(),
        )
    }

    /**
     * The trailing stop is read by order number only. Its query is observed through `asFlow`, so
     * inserts or deletes of stop rows re-emit the trade. A trade missing from the given account,
     * or without an instrument, yields null, which is filtered out.
     */
    override fun activeTrade(order: TradeOrder, accountId: AccountId): Flow<ActiveTrade.Instrument> = combine(
        webSocketEventSource.tradingInit,
        webSocketEventSource.quotes,
        database.trailingStopQueries
            .selectByOrder(order.value)
            .asFlow()
            .map { it.executeAsOneOrNull() },
    ) { tradingInit, quotes, trailingStopSource ->
        tradingInit.selectTrade(order, accountId)?.let { trade ->
            val instrument = tradingInit.selectInstrument(trade.symbol) ?: return@let null
            val currency = Currency.fromCode(tradingInit.account.currency, 100)
            trade.toDomainModel(
                instrument,
                currency,
                tradingInit.account.factor,
                tradingInit.account.balance,
                tradingInit.account.credit,
                instrument.category,
                quotes = quotes,
                instrumentIconCreator = instrumentIconCreator,
                trailingStop = trailingStopSource?.toDomainModel(),
            )
        }
    }.filterNotNull()

    /**
     * The inner combine restarts on every trading init. The transform is built from that init, the
     * volume and the opening price, and then receives the instrument details and quotes.
     */
    override fun tradeCost(symbol: Symbol, volume: BigDecimal, openingPrice: BigDecimal): Flow<Money> {
        return webSocketEventSource.tradingInit.flatMapLatest {
            combine(webSocketEventSource.tradingInstrument(symbol), webSocketEventSource.quotes, tradeCostTransform(it, volume, openingPrice))
        }
    }

    /**
     * The currency is marked as cent only when `isCent` is exactly true, so a null value counts as
     * not cent.
     */
    override fun tradeCost(symbol: Symbol, volume: BigDecimal, direction: ActiveTrade.Instrument.Direction): Flow<Money> {
        return webSocketEventSource.tradingInit.flatMapLatest { model ->
            combine(webSocketEventSource.tradingInstrument(symbol), webSocketEventSource.quotes) { details, quotes ->
                Money(
                    calculateTradeCost(model.account, details, quotes, volume, direction),
                    Currency.fromCode(model.account.currency, 100, model.account.isCent == true),
                )
            }
        }
    }

    /**
     * A symbol absent from the trading init yields a single Unavailable value until the next init.
     * A nonzero `readOnly` marks the account read-only. Repeated equal results are suppressed.
     */
    override fun tradingAvailability(symbol: Symbol): Flow<TradingAvailability> {
        return webSocketEventSource.tradingInit.flatMapLatest { model ->
            val instrument = model.selectInstrument(symbol.value)
                ?: return@flatMapLatest flowOf(TradingAvailability.Unavailable())
            val resolver = TradingAvailabilityResolver(accountIsReadonly = model.account.readOnly != 0)
            commonRepository.user()
                .mapDistinctChanges { user -> user.serverZoneOffset }
                .map { zoneOffset -> resolver(instrument to zoneOffset) }
                .distinctUntilChanged()
        }
    }

    override fun orderLimitRestrictions(params: TradeLimit.RestrictionsParams): Flow<TradeLimit.Restrictions?> =
        webSocketEventSource.tradingInit.flatMapLatest {
            // The helper receives the flow collector and the current trading init, and emits into
            // this flow. `flatMapLatest` cancels it when a new trading init arrives.
            flow { OrderLimitRestrictionsFlatMap(this@TradeDataRepository, params)(this, it) }
        }

    override fun calculateOrderLimit(
        params: TradeLimit.CalculationParams,
        threshold: TradeLimit.Threshold,
    ): Flow<TradeLimit?> =
        webSocketEventSource.tradingInit.flatMapLatest {
            // As above, each trading init starts a new helper run, and the previous run is
            // cancelled.
            flow { OrderLimitFlatMapLatest(this@TradeDataRepository, params, threshold).emitTo(this, it) }
        }

    override fun onePointCost(symbol: Symbol, volume: BigDecimal): Flow<Money?> =
        webSocketEventSource.tradingInit.flatMapLatest {
            // The calculator is created per trading init with the volume, and its `invoke` is used
            // as the combine transform over instrument details and quotes.
            combine(webSocketEventSource.tradingInstrument(symbol), webSocketEventSource.quotes, OnePointCostCalculator(it, volume)::invoke)
        }

    /**
     * Emits nothing while no instrument has this original symbol, and emits again only when the
     * resolved symbol changes.
     */
    override fun instrumentSymbol(symbolOriginal: SymbolOriginal) = webSocketEventSource.tradingInit.mapDistinctNotNullChanges { tradingInit ->
        tradingInit.allInstruments.values.find { instrument -> instrument.symbolOriginal == symbolOriginal.value }?.let { Symbol(it.symbol) }
    }

    /**
     * The enum name is stored so that `selectedSortType` can read it back with `valueOf`.
     */
    override suspend fun changeSortTypeSettings(sortType: SortType) {
        userPreferences.edit { preferences ->
            preferences[selectedInstrumentsTradingSortKey] = sortType.name
        }
    }

    /**
     * The period id is persisted before the request is sent, so `sortPeriod` reflects the new
     * choice even if no statistics come back.
     */
    override suspend fun changePeriod(sortPeriod: SortPeriod) {
        userPreferences.edit { preferences ->
            preferences[selectedInstrumentsTradingPeriodKey] = sortPeriod.id
        }
        // Sends the request and returns without waiting for a reply.
        webSocketApi.sendEvent(
            "trading_statistics",
            JSONObject()
                .put("period", sortPeriod.id),
        )
    }

    override suspend fun setFavorite(symbol: SymbolOriginal, isFavorite: Boolean) {
        val updateFavoriteModel = ToggleFavoriteInstrumentNetworkModel(symbol.value, isFavorite)
        // The model is serialized with kotlinx and parsed again into a JSONObject, because
        // `sendEvent` takes a JSONObject.
        val encodedUpdateFavoriteModel = json.encodeToString(updateFavoriteModel)
        // No reply is awaited, and no local state is changed here. The favorite lists change only
        // when the event source emits new data.
        webSocketApi.sendEvent(
            "trading_favorite_update",
            JSONObject(encodedUpdateFavoriteModel),
        )
    }

    override suspend fun readInstrumentAnalytics(symbol: Symbol): InstrumentAnalytics =
        signalsApi.getInstrumentAnalytics(symbol.value)
            .toDomainModel(symbol, instrumentIconCreator)

    /**
     * Only the in-memory signal state is reset; no request is sent.
     */
    override fun clearSignals() {
        signalsCache.update { null }
    }

    /**
     * The limit type selects which endpoint is called; both receive the same arguments. Decimals
     * are sent with `toPlainString`, so, for example, 0.00001 is sent as "0.00001" and not in
     * exponent form. Absent optional values are sent as null.
     */
    override suspend fun createChartLimit(configuration: TradeLimit.ChartConfiguration) {
        when (configuration.type) {
            TradeLimit.Type.TakeProfit -> {
                tradeApi.createChartTakeProfit(
                    configuration.symbol.value,
                    configuration.isAvailable,
                    configuration.threshold.toNetworkValue(),
                    configuration.value.toPlainString(),
                    configuration.direction.toNetworkValue(),
                    configuration.openPrice?.toPlainString(),
                    configuration.volume?.toPlainString(),
                    configuration.accountId?.server,
                    configuration.accountId?.login,
                    configuration.order?.value,
                )
            }
            TradeLimit.Type.StopLoss -> {
                tradeApi.createChartStopLoss(
                    configuration.symbol.value,
                    configuration.isAvailable,
                    configuration.threshold.toNetworkValue(),
                    configuration.value.toPlainString(),
                    configuration.direction.toNetworkValue(),
                    configuration.openPrice?.toPlainString(),
                    configuration.volume?.toPlainString(),
                    configuration.accountId?.server,
                    configuration.accountId?.login,
                    configuration.order?.value,
                )
            }
        }
    }

    /**
     * The mode selects the event name. The call then waits for an UpdateTradeResponse and throws
     * `socketError` with its error when the status is not "confirmed". Trailing-stop storage is
     * touched only after a confirmed reply, so a rejected change leaves the stored stop as it was.
     */
    override suspend fun updateTrade(tradeParams: UpdateTradeParams) {
        val networkModel = tradeParams.toNetworkModel()
        val requestData = JSONObject(json.encodeToString(networkModel))
        when (tradeParams.mode) {
            ActiveTrade.Instrument.Mode.Trade -> {
                webSocketApi.sendEvent("position_modify", requestData)
            }
            ActiveTrade.Instrument.Mode.Order -> {
                webSocketApi.sendEvent("order_modify", requestData)
            }
        }
        val response = webSocketEventSource.await<UpdateTradeResponse>()
        if (response.trade.status != "confirmed") {
            throw socketError(response.trade.error)
        }

        // With trailing-stop params the stored stop is updated. Without them any stored stop for
        // this order is removed.
        val trailingStopParams = tradeParams.trailingStopParams
        if (trailingStopParams != null) {
            updateTrailingStop(trailingStopParams)
        } else {
            // An order id that does not parse as a Long skips the removal. For example, "123"
            // clears the stop for order 123, while "abc" clears nothing.
            tradeParams.orderId
                .toLongOrNull()
                ?.let { clearTrailingStop(TradeOrder(it)) }
        }
    }

    override suspend fun closeTrade(tradeParams: CloseTradeParams) {
        val networkModel = tradeParams.toNetworkModel()
        val requestData = JSONObject(json.encodeToString(networkModel))
        // The reply is listened for from before the send, so one that comes at once is not missed.
        val response = coroutineScope {
            // `UNDISPATCHED` with `Unconfined` runs the await coroutine at once, up to its first
            // suspension, before `sendEvent` is called. Because it runs inside `coroutineScope`,
            // the await is cancelled if sending throws.
            val reply = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { webSocketEventSource.await<CloseTradeResponse>() }
            when (tradeParams.mode) {
                ActiveTrade.Instrument.Mode.Trade -> {
                    webSocketApi.sendEvent("position_close", requestData)
                }
                ActiveTrade.Instrument.Mode.Order -> {
                    webSocketApi.sendEvent("order_close", requestData)
                }
            }
            // Suspends until a CloseTradeResponse arrives. Nothing here removes a stored trailing
            // stop for the closed trade.
            reply.await()
        }
        if (response.trade.status != "confirmed") {
            throw socketError(response.trade.error)
        }
    }

    /**
     * The mode selects between opening a position and placing an order. A reply whose status is
     * not "confirmed" is thrown as `socketError`.
     */
    override suspend fun createTrade(tradeParams: CreateTradeParams) {
        val networkModel = tradeParams.toNetworkModel()
        val requestData = JSONObject(json.encodeToString(networkModel))
        when (tradeParams.mode) {
            ActiveTrade.Instrument.Mode.Trade -> {
                webSocketApi.sendEvent("position_open", requestData)
            }
            ActiveTrade.Instrument.Mode.Order -> {
                webSocketApi.sendEvent("order_open", requestData)
            }
        }
        val response = webSocketEventSource.await<CreateTradeResponse>()
        if (response.trade.status != "confirmed") {
            throw socketError(response.trade.error)
        }
    }

    /**
     * Sends the request and suspends until a TradingInstrumentNetworkModel reply arrives. The
     * reply value is not returned, and the wait is not matched to this symbol.
     */
    override suspend fun fetchInstrumentDetails(server: Int, group: String, symbol: Symbol) {
        webSocketApi.sendEvent(
            "trading_instrument",
            JSONObject().apply {
                put("server", server)
                put("group", group)
                put("symbol", symbol.value)
            },
        )
        webSocketEventSource.await<com.garmetor.common.websocket.data.entity.TradingInstrumentNetworkModel>()
    }

    override fun instrumentDetails(symbol: Symbol): Flow<InstrumentDetails> = combine(
        webSocketEventSource.tradingInit,
        webSocketEventSource.tradingInstrument(symbol),
        webSocketEventSource.tradingStatistics,
        webSocketEventSource.quotes.filterNotNull(),
    ) { tradingInit, details, statistics, quotes ->
        details.toDomainModel(
            tradingInit.account,
            details.symbol in tradingInit.favorite || details.symbolOriginal in tradingInit.favorite,
            statistics,
            quotes,
            instrumentIconCreator,
        )
    }.filterNotNull()

    /**
     * Not a suspending call: it hands the request to `sendEvent` with the filter's period
     * parameter and returns without waiting.
     */
    override fun fetchSignals(filter: SignalsFilter) {
        webSocketApi.sendEvent(
            "trading_signals",
            JSONObject().apply {
                put("period", filter.period.parameter)
            },
        )
    }

    /**
     * A stop whose points are unchanged is left as it is.
     */
    override suspend fun updateTrailingStop(params: UpdateTrailingStopParams) {
        // Database work runs on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) {
            runUpdateTrailingStop(params)
        }
    }

    override suspend fun clearTrailingStop(order: TradeOrder) {
        withContext(Dispatchers.IO) {
            // Removing the row notifies the observed stop queries, so `accountTrailingStops` and
            // `activeTrade` emit without this stop.
            database.trailingStopQueries.deleteByOrders(setOf(order.value))
        }
    }
}
