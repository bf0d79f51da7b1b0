/*
 * The contract the dashboard model uses for instruments, banners and economic calendar data. Each
 * area exposes a Flow for reading and suspend functions that load or change data. Loaded results
 * arrive through the flows rather than as return values, except for the calendar filter form.
 */
package com.garmetor.jaldalia.feature.dashboard.domain

import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.jaldalia.feature.chart.domain.entity.TradingPeriod
import com.garmetor.jaldalia.feature.dashboard.domain.entity.BannersAndHints
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarFilter
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarFilterForm
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPage
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPeriod
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import kotlinx.coroutines.flow.Flow

interface DashboardRepository {
    /*  Instruments  */

    val server: Flow<Int?>

    val instruments: Flow<List<Instrument>?>

    val favoriteInstrumentSymbols: Flow<List<String>>

    val instrumentGroup: Flow<String?>

    val selectedInstrumentsTradingPeriod: Flow<TradingPeriod?>

    suspend fun setSelectedInstrumentsTradingPeriod(period: TradingPeriod)

    suspend fun fetchInstrumentDetails(
        server: Int,
        group: String,
        symbol: String
    )

    /*  Banners  */

    val banners: Flow<BannersAndHints>

    suspend fun fetchBanners()

    /*  Calendar  */

    suspend fun getCalendarFilterForm(): CalendarFilterForm

    /**
     * The map is keyed by period, and each value is that period's page with its pagination info.
     * DashboardModel treats a null value as empty.
     */
    val calendar: Flow<Map<CalendarPeriod, CalendarPage>?>

    /**
     * DashboardModel passes page 1 for a fresh load, and currentPage + 1 with SkipCache for the
     * next page.
     */
    suspend fun fetchCalendarEvents(
        cacheStrategy: CacheStrategy,
        period: CalendarPeriod,
        page: Int,
        filter: CalendarFilter
    )

    /**
     * This does not suspend. DashboardModel calls it each time the calendar filter is applied or
     * reset.
     */
    fun clearCalendarEvents()
}
