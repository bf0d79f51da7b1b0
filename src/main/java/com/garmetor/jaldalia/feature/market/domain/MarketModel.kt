/*
 * Exposes market data from MarketRepository as flows that drop repeated values, forwards
 * instrument lookups and sort settings to TradeRepository, and drives analytics paging. One
 * instance lives per AuthorizedScope, and its tasks are built with ReactiveModel's task helper on
 * the injected flow scope. Analytics fetches run inside CommonRepository.runInRegisteredUserMode.
 * The only local state is a set of viewed article hash codes, held in memory for the lifetime of
 * this instance.
 */
package com.garmetor.jaldalia.feature.market.domain

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.runInRegisteredUserMode
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.domain.entity.SortPeriod
import com.garmetor.jaldalia.feature.trade.domain.entity.SortType
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject
import ru.evlarex.remo.Task0
import ru.evlarex.remo.Task1
import ru.evlarex.remo.Task2

@Inject
@SingleIn(AuthorizedScope::class)
class MarketModel(
    private val marketRepository: MarketRepository,
    private val commonRepository: CommonRepository,
    private val tradeRepository: TradeRepository,
    @FlowCoroutineScope(AuthorizedScope::class) coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {

    /**
     * Reads go through state.value synchronously, so a mark added by setArticleViewed is seen by
     * the next readIsArticleViewed call.
     */
    private val state = MutableStateFlow(State())

    data class State(
        val viewedAnalyticsArticleHashCodes: Set<Int> = emptySet(),
    )

    val analytics = marketRepository.analytics.distinctUntilChanged()

    val instruments = marketRepository.instruments.distinctUntilChanged()

    /**
     * True when at least one instrument is a favorite, and false for an empty list.
     */
    val hasFavoriteInstruments = marketRepository.instruments
        .mapDistinctChanges { it.any { instrument -> instrument.isFavorite } }

    val signals = marketRepository.signals.distinctUntilChanged()

    /**
     * Null lookups are dropped, so this flow stays silent until the repository knows the symbol.
     */
    fun instrument(symbol: Symbol): Flow<Instrument> = tradeRepository.instrument(symbol).filterNotNull()

    fun instrumentSymbol(symbolOriginal: SymbolOriginal): Flow<Symbol?> = tradeRepository.instrumentSymbol(symbolOriginal)

    /**
     * Articles are keyed by hash code, so two articles with equal hash codes share one viewed
     * mark.
     */
    fun readIsArticleViewed(articleHashCode: Int): Boolean = state.value.viewedAnalyticsArticleHashCodes.contains(articleHashCode)

    fun setArticleViewed(articleHashCode: Int) {
        // update retries the copy on concurrent writes, and adding a code that is already present
        // leaves the set unchanged.
        state.update { it.copy(viewedAnalyticsArticleHashCodes = it.viewedAnalyticsArticleHashCodes.plus(articleHashCode)) }
    }

    /**
     * Always loads page 1 with the caller's cache strategy.
     */
    val fetchFirstAnalyticsPage: Task2<Analytics.Category, CacheStrategy, Unit> = task { category, cacheStrategy ->
        commonRepository.runInRegisteredUserMode { marketRepository.fetchAnalytics(category, 1, cacheStrategy) }
    }

    val fetchNextAnalyticsPage: Task1<Analytics.Category, Unit> = task { category ->
        commonRepository.runInRegisteredUserMode {
            // Takes only the first paging snapshot, and fetches nothing if there is none. For
            // example, currentPage 2 with totalCount 5 loads page 3, bypassing the cache, while
            // currentPage 5 loads nothing.
            marketRepository.analyticsPagination(category).firstOrNull()?.let { paging ->
                if (paging.currentPage < paging.totalCount) marketRepository.fetchAnalytics(
                    category,
                    paging.currentPage + 1,
                    CacheStrategy.SkipCache,
                )
            }
        }
    }

    /**
     * Equal consecutive costs, including repeated nulls, are emitted only once.
     */
    fun tradeCost(symbol: Symbol, volume: BigDecimal, direction: ActiveTrade.Instrument.Direction): Flow<Money?> =
        marketRepository.tradeCost(symbol, volume, direction).distinctUntilChanged()

    val setSignalPeriod: Task0<Unit> = task { marketRepository.setSignalsPeriod() }

    val changeSortType: Task1<SortType, Unit> = task { sortType ->
        tradeRepository.changeSortTypeSettings(sortType)
    }

    val changePeriodSort: Task1<SortPeriod, Unit> = task { sortPeriod ->
        tradeRepository.changePeriod(sortPeriod)
    }
}
