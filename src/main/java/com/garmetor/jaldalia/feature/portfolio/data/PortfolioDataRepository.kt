/*
 * Loads a user's trade history page by page from the portfolio API and keeps the merged result in
 * one in-memory state flow, from which the history and pagination flows are derived. fetchHistory
 * skips the network when the stored cache says it need not update for the same account, page and
 * request parameters. Otherwise it requests the page and waits for the first trading-init value
 * from the web socket source. It then replaces the cache, merging with the earlier snapshot unless
 * the page is 1. A separate flow holds the filtered count, the filter form is read from the API,
 * and favorite changes go out as a web socket event.
 */
package com.garmetor.jaldalia.feature.portfolio.data

import com.garmetor.common.data.entity.PaginationResponse
import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.common.feature.form.data.mapper.toDomainFormModel
import com.garmetor.common.feature.form.data.mapper.toNetworkModel
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.common.websocket.data.entity.ToggleFavoriteInstrumentNetworkModel
import com.garmetor.common.websocket.domain.WebSocketApi
import com.garmetor.core.data.storage.shouldUpdate
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.portfolio.data.entity.HistoryCache
import com.garmetor.jaldalia.feature.trade.data.entity.Statistics
import com.garmetor.jaldalia.feature.trade.data.entity.UserHistoryResponse
import com.garmetor.jaldalia.feature.portfolio.data.entity.historyCacheKey
import com.garmetor.jaldalia.feature.portfolio.data.mapper.toHistoryCache
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioRepository
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import me.tatarka.inject.annotations.Inject
import org.json.JSONObject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding
import java.math.BigDecimal
import java.util.concurrent.CancellationException

/**
 * Bound as a single instance in AuthorizedScope, so the history cache and count are shared by
 * every caller inside that scope.
 */
@ContributesBinding(AuthorizedScope::class)
@SingleIn(AuthorizedScope::class)
class PortfolioDataRepository @Inject constructor(
    private val api: PortfolioApi,
    private val webSocketEventSource: WebSocketEventSource,
    private val json: Json,
    private val webSocketApi: WebSocketApi,
    private val instrumentIconCreator: InstrumentIconCreator
) : PortfolioRepository {

    /**
     * Null until the first fetch completes; history and historyPagination both map this one value,
     * so they always change together.
     */
    private val historyCache = MutableStateFlow<HistoryCache?>(null)

    override val history: Flow<TradeHistory?> = historyCache.map { it?.value }

    override val historyPagination: Flow<PaginationInfo?> = historyCache.map { it?.paginationInfo }

    /**
     * Written only by fetchHistoryCount and independent of the history cache, so it can disagree
     * with the loaded pages.
     */
    private val _filteredHistoryCount = MutableStateFlow<Int?>(null)

    override val historyCount: Flow<Int?> = _filteredHistoryCount

    /**
     * Turns a failure into an empty response only when it is an ApiError whose payload has a
     * "symbol" key; any other throwable is rethrown unchanged.
     */
    private fun Throwable.asEmptyHistoryState(): UserHistoryResponse {
        // workaround that allows returning empty paginated state from data layer
        if (this is ApiError && payload.keys.contains("symbol")) {
            // Page, page count and total are zero, statistics are USD with no daily entries, and
            // the list is empty, so toHistoryCache stores an empty state instead of failing.
            return UserHistoryResponse(
                pagination = PaginationResponse(page = 0, pageCount = 0, totalCount = 0),
                statistics = Statistics(
                    currency = Currency.USD.code,
                    daily = emptyMap(),
                    total = BigDecimal.ZERO
                ),
                history = emptyList()
            )
        } else {
            throw this
        }
    }

    override suspend fun fetchHistory(
        page: Int,
        cacheStrategy: CacheStrategy,
        accountId: AccountId,
        filtersForm: Form?,
        symbol: String?
    ) {
        // Snapshot read before any suspension; the later merge uses this value, not whatever the
        // flow holds after the network call.
        val historyCache = historyCache.value
        // Form values plus, when a symbol is given, "symbol" and "type"="trading"; for example,
        // symbol "EURUSD" with no form gives {symbol=EURUSD, type=trading}. These become the
        // cache-key filters and are stored with the new cache.
        val requestParams = filtersForm?.toNetworkModel().orEmpty()
            .plus(
                symbol?.let { mapOf("symbol" to it, "type" to "trading") }
                    .orEmpty()
            )
        // True only when a cache exists and shouldUpdate returns false; a null cache yields null,
        // which is not false, so the fetch goes ahead.
        val isCached = historyCache?.shouldUpdate(
            key = historyCacheKey(
                accountId = accountId,
                page = page,
                filters = requestParams,
            ),
            cacheStrategy = cacheStrategy
        ) == false
        if (isCached) return

        val networkModel =
            try {
                // A symbol adds both "symbol" and "type"="trading" to the request. The cache key
                // above is built from the same parameters.
                val combinedParams = filtersForm?.toNetworkModel().orEmpty()
                    .plus(
                        symbol?.let { mapOf("symbol" to it, "type" to "trading") }
                            .orEmpty()
                    )
                api.getUserHistory(
                    page = page,
                    login = accountId.login,
                    server = accountId.server,
                    filter = combinedParams
                )
            } catch (ce: CancellationException) {
                // Rethrown before the general catch so coroutine cancellation is not turned into
                // an empty history state.
                throw ce
            } catch (throwable: Throwable) {
                throwable.asEmptyHistoryState()
            }

        // Suspends until trading-init has emitted at least once; that first value is passed to the
        // mapper.
        val tradingInit = webSocketEventSource.tradingInit.first()

        // Merge previous history if loading next pages
        this.historyCache.value = networkModel.toHistoryCache(
            accountId = accountId,
            previousCache = historyCache.takeIf { page != 1 }, // reset cache if it's first page
            filters = requestParams,
            trading = tradingInit,
            instrumentIconCreator = instrumentIconCreator
        )
    }

    /**
     * Sends only the form values, without any symbol; an API failure propagates and leaves the
     * previous count in place.
     */
    override suspend fun fetchHistoryCount(accountId: AccountId, filtersForm: Form?) {
        _filteredHistoryCount.value = api
            .getUserHistoryCount(
                login = accountId.login,
                server = accountId.server,
                values = filtersForm?.toNetworkModel().orEmpty()
            )
            .count
    }

    /**
     * Each call hits the API; the form is not cached here.
     */
    override suspend fun readHistoryFilterForm(accountId: AccountId): Form {
        return api.getUserHistoryFiltersForm(
            login = accountId.login,
            server = accountId.server
        ).toDomainFormModel()
    }

    /**
     * The model is encoded to a JSON string and then wrapped in a JSONObject for sendEvent; the
     * history cache is not touched.
     */
    override suspend fun setFavorite(symbol: String, isFavorite: Boolean) {
        webSocketApi.sendEvent(
            "trading_favorite_update",
            JSONObject(
                json.encodeToString(
                    ToggleFavoriteInstrumentNetworkModel(
                        symbol = symbol,
                        isFavorite = isFavorite
                    )
                )
            )
        )
    }
}
