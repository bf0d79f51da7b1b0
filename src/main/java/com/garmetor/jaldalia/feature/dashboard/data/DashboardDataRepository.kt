/*
 * Backs the dashboard with three sources: REST calls for calendar events, banners and the filter
 * form; the websocket event source for account data, instruments and favorites; and stored
 * preferences for the chosen trading period. Fetched calendar and banner data are held in two
 * state flows. The public calendar and banners flows drop nulls, so collectors receive nothing
 * until the first successful fetch. fetchCalendarEvents reads the current cache and builds a key
 * from every period's page plus the filter. It lets shouldUpdate decide whether to call the
 * network, then merges the new page into a fresh cache object.
 */
package com.garmetor.jaldalia.feature.dashboard.data

import androidx.datastore.preferences.core.stringPreferencesKey
import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.data.mappers.toDomainModel
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.common.websocket.domain.WebSocketApi
import com.garmetor.core.data.storage.UserPreferences
import com.garmetor.core.data.storage.shouldUpdate
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.chart.domain.entity.TradingPeriod
import com.garmetor.jaldalia.feature.dashboard.data.mapper.toDomainModel
import com.garmetor.jaldalia.feature.dashboard.data.storage.entity.CalendarCache
import com.garmetor.jaldalia.feature.dashboard.data.storage.entity.calendarCacheKey
import com.garmetor.jaldalia.feature.dashboard.domain.DashboardRepository
import com.garmetor.jaldalia.feature.dashboard.domain.di.DashboardScope
import com.garmetor.jaldalia.feature.dashboard.domain.entity.BannersAndHints
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarFilter
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarFilterForm
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPage
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPeriod
import com.garmetor.jaldalia.feature.trade.data.mappers.extractInstruments
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import me.tatarka.inject.annotations.Inject
import org.json.JSONObject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding
import java.time.ZonedDateTime

/**
 * The trading period is stored as its string value under this key, and TradingPeriod.fromValue
 * turns it back into a period when it is read.
 */
private val selectedInstrumentsTradingPeriodKey = stringPreferencesKey("SELECTED_INSTRUMENTS_TRADING_PERIOD")

@SingleIn(DashboardScope::class)
@ContributesBinding(DashboardScope::class)
class DashboardDataRepository @Inject constructor(
    private val calendarApi: CalendarApi,
    private val bannersApi: BannersApi,
    private val webSocketApi: WebSocketApi,
    private val webSocketEventSource: WebSocketEventSource,
    private val userPreferences: UserPreferences,
    private val instrumentIconCreator: InstrumentIconCreator,
    commonRepository: CommonRepository
) : DashboardRepository {

    // Null until the first calendar fetch and again after clearCalendarEvents. It holds the pages
    // of every period fetched so far, along with the filter and pagination of the latest response.
    private val calendarCache = MutableStateFlow<CalendarCache?>(null)
    // Replaced as a whole by each fetchBanners call, and null until the first call succeeds.
    private val bannersState = MutableStateFlow<BannersAndHints?>(null)

    override val server: Flow<Int> = webSocketEventSource.tradingInit.map { it.account.server }
    override val instrumentGroup: Flow<String> = webSocketEventSource.tradingInit.map { it.account.group }
    // Emits only after all four sources have emitted at least once, then recomputes whenever any
    // of them changes. Quotes are held back until a non-null value arrives.
    override val instruments: Flow<List<Instrument>> = combine(
        webSocketEventSource.tradingInit,
        webSocketEventSource.tradingStatistics,
        webSocketEventSource.quotes.filterNotNull(),
        commonRepository.user().mapDistinctChanges { it.serverZoneOffset }
    ) { tradingInit, tradingStatistics, quotes, serverZoneOffset ->
        tradingInit.extractInstruments(serverZoneOffset, tradingStatistics, quotes, instrumentIconCreator)
    }
    // Exposes only the per-period pages; the cache's filter and top-level pagination are not part
    // of this flow.
    override val calendar: Flow<Map<CalendarPeriod, CalendarPage>> = calendarCache.filterNotNull().map { it.value }
    override val banners: Flow<BannersAndHints> = bannersState.filterNotNull()
    override val favoriteInstrumentSymbols: Flow<List<String>> = webSocketEventSource.tradingInit.map { it.favorite }
    // Emits null while no period has been saved.
    override val selectedInstrumentsTradingPeriod: Flow<TradingPeriod?> = userPreferences
        .data
        .map { preferences ->
            preferences
                .get(selectedInstrumentsTradingPeriodKey)
                ?.let { TradingPeriod.fromValue(it) }
        }

    // Because the calendar flow filters out nulls, collectors keep their last value rather than
    // seeing an empty map. The next fetch then starts from no cached periods.
    override fun clearCalendarEvents() {
        calendarCache.value = null
    }

    override suspend fun fetchBanners() {
        val banners = bannersApi.getBanners().toDomainModel()
        bannersState.value = banners
    }

    // Fetches one page of one period and merges it into the cache, unless shouldUpdate, given the
    // current cache, the new key and the strategy, returns false.
    override suspend fun fetchCalendarEvents(
        cacheStrategy: CacheStrategy,
        period: CalendarPeriod,
        page: Int,
        filter: CalendarFilter
    ) {
        val currentCache = calendarCache.value
        // The key combines the page of every cached period, with this period set to the requested
        // page, and the filter. For example, a cache holding A on page 2 and B on page 1 plus a
        // request for B page 2 gives A:2, B:2.
        val newCacheKey = calendarCacheKey(
            currentCache
                ?.value
                ?.mapValues { it.value.pagination.currentPage }
                .orEmpty()
                .toMutableMap()
                .apply { put(period, page) },
            filter
        )
        if (!currentCache.shouldUpdate(newCacheKey, cacheStrategy)) return
        val periodValue = period.value
        // Country codes are sent in lowercase, so US becomes us.
        val calendarCountryCodes = filter.countryCodes.map { it.lowercase() }
        // Unless every priority is selected, only priority "3" is requested; null omits the
        // priority parameter entirely.
        val calendarPriority = if (filter.isAllPriority) null else listOf("3")
        // The device's offset from UTC, in seconds.
        val response = calendarApi.getCalendar(
            page = page,
            period = periodValue,
            country = calendarCountryCodes,
            priority = calendarPriority,
            timeZoneOffset = ZonedDateTime.now().offset.totalSeconds,
        )
        val updatedPeriods = mutableMapOf<CalendarPeriod, CalendarPage>()
        // Items for this period are appended to those already cached, so successive pages
        // accumulate in one list; page 1 starts the list afresh.
        val updatedPeriodItems = currentCache
            ?.value
            ?.get(period)
            ?.list
            ?.takeIf { page > 1 }
            .orEmpty()
            .toMutableList()
        // Every other cached period is copied over unchanged so a fetch never drops it; only this
        // period's entry is replaced below.
        currentCache?.value?.let { updatedPeriods.putAll(it) }
        updatedPeriodItems.addAll(response.calendar.map { it.toDomainModel() })
        // Each period keeps the pagination of its own latest response, while the cache-level
        // pagination below follows whichever period was fetched last.
        updatedPeriods[period] = CalendarPage(
            pagination = response.pagination.toDomainModel(),
            list = updatedPeriodItems
        )
        calendarCache.value = CalendarCache(
            value = updatedPeriods,
            filter = filter,
            pagination = response.pagination.toDomainModel()
        )
    }

    // Only sends a trading_instrument request with the server, group and symbol; nothing is
    // returned or stored here.
    override suspend fun fetchInstrumentDetails(server: Int, group: String, symbol: String) {
        webSocketApi.sendEvent(
            "trading_instrument",
            JSONObject().apply {
                put("server", server)
                put("group", group)
                put("symbol", symbol)
            }
        )
    }

    // Each country entry passes its first two elements to Country in order, so an entry with fewer
    // than two elements makes the call fail.
    override suspend fun getCalendarFilterForm(): CalendarFilterForm {
        return calendarApi.getCalendarFilterForm()
            .countryList
            .map { CalendarFilterForm.Country(it[0], it[1]) }
            .let(::CalendarFilterForm)
    }

    // Stores the period's string value; selectedInstrumentsTradingPeriod then emits the new period
    // from the updated preferences.
    override suspend fun setSelectedInstrumentsTradingPeriod(period: TradingPeriod) {
        userPreferences.edit { preferences -> preferences[selectedInstrumentsTradingPeriodKey] = period.value }
    }
}
