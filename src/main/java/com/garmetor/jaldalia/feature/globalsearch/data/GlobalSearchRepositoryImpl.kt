/*
 * Holds global search results in two nullable state flows that a fetch fills and a clear resets.
 * The fetch runs the search on the IO dispatcher, turns the invalid-characters error code into
 * InvalidQueryCharactersError, and stores instrument symbols and decoded traders. instruments()
 * joins the stored symbols with live websocket data and the user's server zone offset, while
 * traders() emits the stored list, and both skip null.
 */
package com.garmetor.jaldalia.feature.globalsearch.data

import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.globalsearch.data.entity.SearchResponse
import com.garmetor.jaldalia.feature.globalsearch.data.entity.TraderResponse
import com.garmetor.jaldalia.feature.globalsearch.data.mapper.toTraderDomainModel
import com.garmetor.jaldalia.feature.globalsearch.domain.GlobalSearchRepository
import com.garmetor.jaldalia.feature.globalsearch.domain.entity.InvalidQueryCharactersError
import com.garmetor.jaldalia.feature.globalsearch.domain.entity.Trader
import com.garmetor.jaldalia.feature.trade.data.mappers.extractInstruments
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

/**
 * Error code that the backend puts in ApiError.Generic when the query has characters it rejects;
 * it is matched in fetchInstrumentsAndTraders.
 */
private const val INVALID_SEARCH_CHARACTERS_ERROR_CODE = "INVALID_SEARCH_CHARACTERS"

// The traders come as raw JSON; they are read as the app's Retrofit reads its responses.
private val tradersJson = Json { ignoreUnknownKeys = true }

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
class GlobalSearchRepositoryImpl @Inject constructor(
    private val globalSearchApi: GlobalSearchApi,
    private val webSocketEventSource: WebSocketEventSource,
    private val instrumentIconCreator: InstrumentIconCreator,
    private val commonRepository: CommonRepository,
) : GlobalSearchRepository {

    /**
     * Symbols from the last search: null means cleared or a fetch in progress, and an empty list
     * means the search found none.
     */
    private val instrumentSymbols = MutableStateFlow<List<String>?>(null)
    /**
     * Decoded traders from the last search, with the same null-versus-empty meaning as
     * instrumentSymbols.
     */
    private val traders = MutableStateFlow<List<Trader>?>(null)

    override fun clearInstrumentsAndTraders() {
        instrumentSymbols.update { null }
        traders.update { null }
    }

    override suspend fun fetchInstrumentsAndTraders(query: String) {
        withContext(Dispatchers.IO) {
            // Reset first so collectors stop at filterNotNull and show no stale results while the
            // request runs, or after it throws.
            instrumentSymbols.update { null }
            traders.update { null }
            val response = try {
                globalSearchApi.search(query)
            } catch (err: ApiError.Generic) {
                err.run {
                    // Only this code is remapped; any other Generic error, and every non-Generic
                    // exception, propagates unchanged.
                    throw when (code) {
                        INVALID_SEARCH_CHARACTERS_ERROR_CODE -> InvalidQueryCharactersError
                        else -> err
                    }
                }
            }
            // A response that is not Result, or a null result, yields empty lists rather than
            // null, so readers still get an emission.
            val result = response as? SearchResponse.Result
            instrumentSymbols.update {
                result?.result
                    ?.instruments
                    ?.map { it.symbol }
                    .orEmpty()
            }
            // Each trader arrives as raw JSON and is decoded here; a malformed element throws,
            // leaving traders null while instrumentSymbols is already set.
            traders.update {
                result?.result
                    ?.traders
                    ?.map { tradersJson.decodeFromJsonElement(TraderResponse.serializer(), it).toTraderDomainModel() }
                    .orEmpty()
            }
        }
    }

    override fun instruments(): Flow<List<Instrument>> {
        // flatMapLatest drops the previous combination when new symbols arrive; combine emits only
        // after all four sources have emitted, then again on any change.
        return instrumentSymbols.filterNotNull().flatMapLatest { symbols ->
            combine(
                webSocketEventSource.tradingInit,
                webSocketEventSource.quotes,
                webSocketEventSource.tradingStatistics,
                commonRepository.user().mapDistinctChanges { it.serverZoneOffset },
            ) { tradingInit, quotes, statistics, serverZoneOffset ->
                tradingInit.extractInstruments(
                    serverZoneOffset,
                    symbols,
                    statistics,
                    quotes,
                    instrumentIconCreator,
                )
            }
        }
    }

    override fun traders(): Flow<List<Trader>> {
        return traders.filterNotNull()
    }
}
