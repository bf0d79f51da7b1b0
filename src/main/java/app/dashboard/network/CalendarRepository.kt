/*
 * Loads dashboard banners and paged calendar events and publishes them through state flows.
 * Calendar loads keep one event group per home state in a single cache. They key that cache by
 * every state's current page plus the filter, and call the server only when isCacheMiss reports a
 * miss. Fetched events become models with random IDs, parsed dates and zipped chart series, then
 * extend or restart that state's group depending on the page number.
 */
package app.dashboard.network

import app.trading.AccountRepository
import app.trading.MappedFlow
import app.dashboard.model.BannersAndHints
import app.dashboard.model.CalendarEvent
import app.dashboard.model.CalendarFilter
import app.dashboard.model.ChartItem
import app.dashboard.model.Country
import app.dashboard.model.CountryList
import app.dashboard.model.EventGroup
import app.dashboard.model.HomeState
import app.dashboard.model.LastEvent
import app.feature.SwitchedFlowCollector
import app.coroutines.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ki.InstrumentIconCreator
import app.config4.isCacheMiss
import s70.d0_2
import cache.model.CacheMode
import java.time.ZonedDateTime
import java.util.Locale
import java.util.UUID
import kotlin.collections.LinkedHashMap
import calendar.CalendarCache
import app.util3.keyFor
import app.util3.mapPagination
import app.flow9.AccountPreferences
import app.dashboard.banner.dateFormat
import app.dashboard.banner.dateOnlyFormat
import app.dashboard.banner.dateTimeFormat
import app.dashboard.banner.mapBanner

class CalendarRepository(
    private val calendarApi: CalendarApi,
    private val bannersApi: BannersApi,
    userRepository: AccountRepository,
    tourGate: AccountPreferences,
    private val instrumentIconCreator: InstrumentIconCreator,
    sessionRepository: UserRepository,
) {

    /**
     * Null until the first calendar fetch completes; it holds the per-state event groups, the
     * filter of the last fetch and the latest pagination.
     */
    private val _calendarPagingData = MutableStateFlow<CalendarCache?>(null)
    val calendarPagingData = MappedFlow(SwitchedFlowCollector(_calendarPagingData, 9), 16)

    private val _bannersFlow = MutableStateFlow<BannersAndHints?>(null)
    val bannersFlow = SwitchedFlowCollector(_bannersFlow, 9)

    init {
        userRepository.accountFlow
        sessionRepository.userFlow()
        tourGate.currentPreferences
    }

    /**
     * Banners and hints are mapped alike and published together; if the fetch throws, the flow
     * keeps its previous value.
     */
    suspend fun loadBanners() {
        val response = bannersApi.fetchBanners()

        val banners = response.banners.map {
            it.mapBanner
        }

        val hints = response.hints.map {
            it.mapBanner
        }

        _bannersFlow.update {
            BannersAndHints(
                banners = banners,
                hints = hints,
            )
        }
    }

    suspend fun loadCalendar(
        cacheMode: CacheMode,
        homeState: HomeState,
        page: Int,
        filter: CalendarFilter,
    ) {
        val calendarData = _calendarPagingData.value

        // The key map holds each cached state's current page, with the requested state set to the
        // target page; e.g. cached {A: 2, B: 1} and a request for B page 3 give {A: 2, B: 3}.
        val pagingKey =
            calendarData?.pagingData?.mapValues { it.value.pagination.currentPage }?.toMutableMap()
                ?: mutableMapOf()
        pagingKey[homeState] = page

        // isCacheMiss judges the snapshot against this key and mode; when it reports no miss, the
        // cached data stands and no request is made.
        if (!calendarData.isCacheMiss(
                cacheKey = pagingKey.keyFor(filter),
                cacheMode = cacheMode,
            )
        ) {
            return
        }

        // Country codes are lowercased with Locale.ROOT so the device locale can't alter them, and
        // priority is narrowed to the single value "3" unless all priorities are wanted. The
        // offset is the device's current UTC offset in seconds, e.g. 7200 at UTC+2.
        val response = calendarApi.fetchCalendar(
            page = page,
            period = homeState.period,
            country = filter.countryCodes.map { it.lowercase(Locale.ROOT) },
            priority = if (filter.allPriorities) null else listOf("3"),
            timeZoneOffset = ZonedDateTime.now().offset.totalSeconds,
        )

        _calendarPagingData.update {
            // New containers are filled instead of mutating the snapshot, so the previously
            // published cache object stays as it was.
            val pagingData = LinkedHashMap<HomeState, EventGroup>()
            val events = mutableListOf<CalendarEvent>()
            // Other states are copied unchanged. New events for this state are added after its
            // cached ones, so pages accumulate in request order; page 1 starts them afresh.
            if (calendarData != null) {
                pagingData.putAll(calendarData.pagingData)
                val cache = calendarData.pagingData[homeState]
                if (cache != null && page > 1) {
                    events.addAll(cache.events)
                }
            }
            // Every fetch assigns fresh random UUIDs, so reloading the same page gives its events
            // new IDs.
            events.addAll(
                response.calendar.map { dto ->
                    CalendarEvent(
                        uuid = UUID.randomUUID().toString(),
                        event = dto.event,
                        countryCode = dto.countryCode,
                        date = dateTimeFormat.parse(dto.date),
                        priority = dto.priority,
                        timeTillEvent = dto.timeTillEvent,
                        forecast = dto.forecast,
                        previous = dto.previous,
                        eventDescription = dto.eventDescription,
                        lastEvent = dto.lastEvents?.map { lastEvents ->
                            LastEvent(
                                timeValue = dateFormat.parse(lastEvents.timeValue),
                                actualValue = lastEvents.actualValue,
                                forecastValue = lastEvents.forecastValue,
                                previousValue = lastEvents.previousValue,
                            )
                        },
                        chartData = dto.chartData?.let { chartComponent ->
                            val previousList =
                                chartComponent.time zip chartComponent.previous
                            // zip stops at the shorter list, so a chart gets as many points as its
                            // shortest series; e.g. 5 times, 5 previous values, 4 forecasts and 5
                            // actuals give 4 points.
                            val valueList =
                                chartComponent.forecast zip chartComponent.actual

                            d0_2.a0(
                                previousList.zip(valueList) { previousPair, valuePair ->
                                    ChartItem(
                                        axisDate = dateOnlyFormat.parse(
                                            previousPair.first,
                                        ),
                                        actual = valuePair.second,
                                        forecast = valuePair.first,
                                        previous = previousPair.second,
                                    )
                                },
                            )
                        },
                    )
                },
            )
            // The group's pagination and the cache-level pagination both come from this response,
            // so the top-level one always matches the state loaded last.
            pagingData[homeState] = EventGroup(
                events = events,
                pagination = response.pagination.mapPagination,
            )
            // The stored filter is the one from this call, while the other states' groups are
            // carried over unchanged.
            CalendarCache(
                pagingData = pagingData,
                filter = filter,
                pagination = response.pagination.mapPagination,
            )
        }
    }

    /**
     * Each country entry is read by position, with index 0 as the code and index 1 as the name.
     */
    suspend fun loadCalendarFilters(): CountryList {
        return CountryList(
            calendarApi.fetchCalendarFilter().countryList.map { countryInfo ->
                Country(
                    countryCode = countryInfo[0],
                    countryName = countryInfo[1],
                )
            },
        )
    }
}
