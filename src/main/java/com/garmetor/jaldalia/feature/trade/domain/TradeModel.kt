/*
 * Exposes trading data as flows and wraps trade, history, signal and favorite operations as tasks
 * for the signed-in user, mostly delegating to the trade repository. A private state flow holds
 * the applied history filter form and the signals filter. The history fetches read that form when
 * they run, and the signals flow recombines whenever the filter changes. Opening and closing
 * trades can also send feedback triggers once the repository call returns without throwing. The
 * trailing-stop handler is started when the model is created.
 */
package com.garmetor.jaldalia.feature.trade.domain

import com.github.michaelbull.result.getAllErrors
import com.github.michaelbull.result.runCatching
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.runInRegisteredUserMode
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.feedback.domain.entity.FeedbackTrigger
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.CloseTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.CreateTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentAnalytics
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentGroup
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentKey
import com.garmetor.jaldalia.feature.trade.domain.entity.SignalsFilter
import com.garmetor.jaldalia.feature.trade.domain.entity.SortPeriod
import com.garmetor.jaldalia.feature.trade.domain.entity.SortType
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeHistory
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTrailingStopParams

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import me.tatarka.inject.annotations.Inject

/**
 * One instance per authorized scope; tasks and launched work run in the injected flow coroutine
 * scope handed to ReactiveModel.
 */
@Inject
@SingleIn(AuthorizedScope::class)
class TradeModel(
    private val tradeRepository: TradeRepository,
    private val accountsRepository: AccountsRepository,
    private val commonRepository: CommonRepository,
    private val trailingStopHandler: TrailingStopHandler,
    private val feedbackModel: FeedbackModel,
    @FlowCoroutineScope(AuthorizedScope::class) coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {
    /**
     * Only applySignalsFilter writes here; the history tasks and signalsFilterRecommendation read
     * it.
     */
    private val state = MutableStateFlow(State())
    val history: Flow<TradeHistory> = tradeRepository.history.filterNotNull().distinctUntilChanged()
    /**
     * combine emits nothing until all four repository flows have emitted at least once, so
     * firstOrNull on this flow waits for that.
     */
    val instrumentGroup: Flow<InstrumentGroup> = combine(
        tradeRepository.server,
        tradeRepository.instrumentGroup,
        tradeRepository.instruments,
        tradeRepository.favoriteInstrumentSymbols,
    ) { server, name, instruments, favorites ->
        InstrumentGroup(
            server = server,
            name = name,
            instruments = instruments,
            favoritesInstrumentSymbols = favorites,
        )
    }.distinctUntilChanged()
    val selectedSortType: Flow<SortType> = tradeRepository.selectedSortType.distinctUntilChanged()
    val selectedSortPeriod: Flow<SortPeriod> = tradeRepository.sortPeriod.distinctUntilChanged()
    val chartTradeOpenedEvents: Flow<Unit> = tradeRepository.chartTradeOpenedEvents
    val chartTradeOpenedEventsTrades = tradeRepository.chartTradeOpenedEventTrades
    /**
     * Picks the first account flagged primary from each accounts emission, including when the list
     * itself is null.
     */
    val primaryAccount: Flow<Account> = accountsRepository.accounts
        .mapDistinctNotNullChanges { accounts ->
            accounts?.firstOrNull { account -> account.isPrimary }
        }

    val fetchInstrumentAnalytics = task<Symbol, InstrumentAnalytics> { symbol ->
        tradeRepository.readInstrumentAnalytics(symbol)
    }

    /**
     * Narrows each signal type's list to the filter's recommendations, then drops types left
     * empty. For example, with filter {R1} and data {A: [r1, r2], B: [r2]}, the result is {A:
     * [r1]} and B is removed. An empty filter keeps every list unchanged but still drops types
     * whose list was already empty.
     */
    val signals: Flow<Map<Signal.Type, List<Signal>>> = combine(
        tradeRepository.signals,
        signalsFilterRecommendation(),
    ) { data, filterRecommendation ->
        data.mapValues { (_, signals) ->
            signals
                .takeIf { filterRecommendation.isNotEmpty() }
                ?.filter { it.recommendation in filterRecommendation }
                ?: signals
        }.filter { (_, signals) ->
            signals.isNotEmpty()
        }
    }

    /**
     * Runs after the property initializers above and before those declared below, because Kotlin
     * initializes in declaration order.
     */
    init {
        trailingStopHandler.start()
    }

    /**
     * With no explicit key, the server and name of the first instrumentGroup emission are used; if
     * that flow completes without emitting, the task fails.
     */
    val fetchInstrumentDetails = task { symbol: Symbol, instrumentId: InstrumentKey? ->
        val key = instrumentId
            ?: instrumentGroup.firstOrNull()?.let { InstrumentKey(it.server, it.name) }
            ?: error("instrumentGroup is null")

        tradeRepository.fetchInstrumentDetails(key.server, key.group, symbol)
    }

    /**
     * Reads the accounts flow directly rather than primaryAccount, taking the first account
     * flagged primary from its first emission, and fails if there is none. It always requests page
     * 1 for that symbol with the currently applied filter form.
     */
    val fetchPrimaryAccountHistory = task {
            symbolOriginal: Symbol,
            cacheStrategy: CacheStrategy,
        ->
        val primaryAccount = accountsRepository.accounts.firstOrNull()?.firstOrNull { account -> account.isPrimary }
            ?: error("primary account is not available")
        // The second argument is passed positionally, so it must stay the login.
        val accountId = AccountId(server = primaryAccount.id.server, primaryAccount.id.login)

        tradeRepository.fetchHistory(
            page = 1,
            cacheStrategy = cacheStrategy,
            accountId = accountId,
            filtersForm = state.value.appliedHistoryFilterForm,
            symbol = symbolOriginal,
        )
    }

    val setFavorite = task { symbol: SymbolOriginal, favorite: Boolean ->
        tradeRepository.setFavorite(symbol, favorite)
    }

    //region history
    val fetchPrimaryAccountHistoryNextPage = task { symbolOriginal: Symbol ->
        val primaryAccount = accountsRepository.accounts.firstOrNull()?.firstOrNull { account -> account.isPrimary }
            ?: error("primary account is not available")
        // A null pagination, meaning nothing has loaded yet, makes this a no-op.
        val historyPagination = tradeRepository.historyPagination.firstOrNull()
        // Example: currentPage 2 of pageCount 3 fetches page 3; at 3 of 3 nothing is fetched.
        val isCanLoadNextPage = historyPagination != null && historyPagination.currentPage < historyPagination.pageCount

        if (isCanLoadNextPage) {
            val accountId = AccountId(server = primaryAccount.id.server, primaryAccount.id.login)
            // Next pages always skip the cache, so new data is fetched rather than a cached page
            // reused.
            tradeRepository.fetchHistory(
                page = (historyPagination.currentPage + 1),
                cacheStrategy = CacheStrategy.SkipCache,
                accountId = accountId,
                filtersForm = state.value.appliedHistoryFilterForm,
                symbol = symbolOriginal,
            )
        }
    }

    /**
     * Same as fetchPrimaryAccountHistory but for any account and without a symbol filter.
     */
    val fetchHistoryFirstPage = task { accountId: AccountId, cacheStrategy: CacheStrategy ->
        tradeRepository.fetchHistory(
            page = 1,
            cacheStrategy = cacheStrategy,
            accountId = accountId,
            filtersForm = state.value.appliedHistoryFilterForm,
        )
    }

    /**
     * Uses the same shared pagination as the primary-account variant, so the page number comes
     * from whichever history was fetched last.
     */
    val fetchHistoryNextPage = task { accountId: AccountId ->
        val historyPagination = tradeRepository.historyPagination.firstOrNull()
        val isCanLoadNextPage = historyPagination != null && historyPagination.currentPage < historyPagination.pageCount

        if (isCanLoadNextPage) {
            tradeRepository.fetchHistory(
                page = (historyPagination.currentPage + 1),
                cacheStrategy = CacheStrategy.SkipCache,
                accountId = accountId,
                filtersForm = state.value.appliedHistoryFilterForm,
            )
        }
    }
    //endregion

    //region signals
    fun applySignalsFilter(filter: SignalsFilter) {
        // Updating the filter first means the next fetchSignalsPage reads the new filter; clearing
        // afterwards drops signals loaded under the old one.
        state.update { state -> state.copy(signalsFilter = filter) }
        tradeRepository.clearSignals()
    }

    /**
     * Launched in the model scope, so it outlives the caller; the filter is read when the
     * coroutine runs, not when it is called.
     */
    fun fetchSignalsPage() = scope.launch {
        tradeRepository.fetchSignals(state.value.signalsFilter)
    }
    //endregion

    fun activeTrade(order: TradeOrder, accountId: AccountId) = tradeRepository.activeTrade(order, accountId)
        .distinctUntilChanged()

    /**
     * Searches opened trades before pending ones and returns the first with a matching order.
     */
    fun trade(order: TradeOrder) = tradeRepository.portfolio
        .mapDistinctNotNullChanges { portfolio ->
            (portfolio.openedTrades + portfolio.pendingTrades).find { trade -> trade.order == order }
        }

    fun <T : ActiveTrade.Instrument> trades(orders: List<TradeOrder>) = tradeRepository.trades<T>(orders)
        .distinctUntilChanged()

    fun orderLimitRestrictions(params: TradeLimit.RestrictionsParams) =
        tradeRepository.orderLimitRestrictions(params)
            .filterNotNull()
            .distinctUntilChanged()

    // A new task is created on every access
    val createChartLimit
        get() = task<TradeLimit.ChartConfiguration, Unit> { params ->
            tradeRepository.createChartLimit(params)
        }

    fun tradingAvailability(symbol: Symbol) = tradeRepository.tradingAvailability(symbol)

    fun instrument(symbol: Symbol) = tradeRepository.instrument(symbol)
        .filterNotNull()

    fun instrumentDetails(symbol: Symbol) = tradeRepository.instrumentDetails(symbol)
        .filterNotNull()
        .distinctUntilChanged()

    /**
     * Overload keyed by direction; the one below is keyed by an explicit opening price.
     */
    fun tradeCost(symbol: Symbol, volume: BigDecimal, direction: ActiveTrade.Instrument.Direction) =
        tradeRepository.tradeCost(symbol, volume, direction)

    fun tradeCost(symbol: Symbol, volume: BigDecimal, openingPrice: BigDecimal) =
        tradeRepository.tradeCost(symbol, volume, openingPrice)

    fun closeTradesSummary(orders: List<TradeOrder>) = tradeRepository.tradesSummary(orders)

    fun instrumentPortfolio(symbol: Symbol) = tradeRepository.instrumentPortfolio(symbol)
        .distinctUntilChanged()

    fun orderLimit(params: TradeLimit.CalculationParams, threshold: TradeLimit.Threshold) =
        tradeRepository.calculateOrderLimit(params, threshold).distinctUntilChanged()

    fun onePointCost(symbol: Symbol, volume: BigDecimal) = tradeRepository.onePointCost(symbol, volume)
        .distinctUntilChanged()

    /**
     * The demo-mode feedback is sent only after createTrade returns; if it throws, no trigger is
     * sent.
     */
    val openTrade = task<CreateTradeParams, Unit> { params ->
        tradeRepository.createTrade(params)

        // Waits for the first primary-account emission; a null result means no feedback.
        val primaryAccount = primaryAccount.firstOrNull()
        if (primaryAccount?.mode == Account.Mode.Demo) {
            feedbackModel.sendTrigger(FeedbackTrigger.TradeOpenedInDemoMode)
        }
    }

    val updateTrade = task<UpdateTradeParams, Unit> { params ->
        tradeRepository.updateTrade(params)
    }

    val updateTrailingStop = task<UpdateTrailingStopParams, Unit> { params ->
        tradeRepository.updateTrailingStop(params)
    }

    val clearTrailingStop = task<TradeOrder, Unit> { order ->
        tradeRepository.clearTrailingStop(order)
    }

    val closeTrade = task<CloseTradeParams, Unit> { params ->
        tradeRepository.closeTrade(params)

        // No profit percent means no feedback check.
        val profitPercent = params.profitPercent
        if (profitPercent != null) {
            sendTradeClosedWithProfitFeedbackTrigger(profitPercent)
        }
    }

    /**
     * Closes run concurrently in the model scope. Each is wrapped in runCatching, so a failure
     * becomes a value instead of an exception thrown from that close. awaitAll waits for every
     * close; then the first error is rethrown, which also skips the feedback below.
     */
    val closeTrades = task<List<CloseTradeParams>, Unit> { params ->
        params
            .map { param ->
                scope.async {
                    runCatching {
                        tradeRepository.closeTrade(param)
                    }
                }
            }
            .awaitAll()
            .getAllErrors()
            .run {
                if (isNotEmpty()) throw first()
            }

        if (params.any { it.profitPercent != null }) {
            // Missing percentages count as zero, for example 5, null and -2 sum to 3, which is
            // then compared with the threshold.
            val summaryProfitPercent = params
                .fold(BigDecimal.valueOf(0L)) { acc, param ->
                    val paramProfitPercent = param.profitPercent ?: BigDecimal.ZERO
                    acc + paramProfitPercent
                }
            sendTradeClosedWithProfitFeedbackTrigger(summaryProfitPercent)
        }
    }

    /**
     * Defaults are no history filter form and DEFAULT_SIGNALS_FILTER.
     */
    data class State(
        val appliedHistoryFilterForm: Form? = null,
        val signalsFilter: SignalsFilter = DEFAULT_SIGNALS_FILTER,
    )

    /**
     * Sends the trigger only if all of these hold: the user is registered, the user is in real
     * trading mode, the portfolio flag reads exactly true, and a threshold is configured. The
     * profit must also be strictly greater than that threshold. For example, with a threshold of
     * 10, a profit of 12.5 sends the trigger and 10 does not.
     */
    private suspend fun sendTradeClosedWithProfitFeedbackTrigger(profitPercent: BigDecimal) {
        commonRepository.runInRegisteredUserMode { registeredUser ->
            if (!registeredUser.isInRealTradingMode) return@runInRegisteredUserMode
            // A null result counts as false here.
            if (commonRepository.readIsPortfolioSuccessful() != true) return@runInRegisteredUserMode

            val minProfitPercent = feedbackModel.readTradeClosingProfitPercent()

            if (minProfitPercent != null && profitPercent > BigDecimal(minProfitPercent)) {
                feedbackModel.sendTrigger(FeedbackTrigger.TradeClosedWithProfit)
            }
        }
    }

    /**
     * The filter's recommendations as a set; an empty set means no filtering.
     */
    private fun signalsFilterRecommendation(): Flow<HashSet<Signal.Recommendation>> = state
        .map { state -> state.signalsFilter.recommendations.toHashSet() }
}
