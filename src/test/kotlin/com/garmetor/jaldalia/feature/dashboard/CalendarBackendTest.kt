package com.garmetor.jaldalia.feature.dashboard

import backend.StandInBackend
import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.common.websocket.data.entity.WebSocketEvent
import com.garmetor.common.websocket.data.entity.WebSocketResponse
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.jaldalia.feature.account.fake
import com.garmetor.jaldalia.feature.dashboard.data.CalendarApi
import com.garmetor.jaldalia.feature.dashboard.data.DashboardDataRepository
import com.garmetor.jaldalia.feature.dashboard.data.mapper.toDomainModel
import com.garmetor.jaldalia.feature.dashboard.domain.DEFAULT_CALENDAR_FILTER
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The economic calendar calls of the app's Retrofit interface, answered by the stand-in backend. */
class CalendarBackendTest {
    private val api = Retrofit.Builder()
        .baseUrl(StandInBackend.start())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(CalendarApi::class.java)

    @Test
    fun a_week_is_narrowed_to_the_countries_and_importance_asked_for_and_maps_to_events() = runBlocking {
        val codes = api.getCalendarFilterForm().countryList.map { it[0] }
        assertEquals(listOf("US", "EU", "GB", "JP"), codes)

        val week = api.getCalendar(1, "week", listOf("us"), listOf("3"), timeZoneOffset = 3 * 3600)
        val events = week.calendar.map { it.toDomainModel() }
        assertTrue(events.isNotEmpty())
        assertTrue(events.all { it.countryCode == "us" && it.priority == 3 && it.event == "Non-Farm Payrolls" })
        // A release still to come has no actual value; one that is out has it.
        assertTrue(week.calendar.all { (it.actual == null) == it.timeTillEvent.isNotEmpty() })
        assertEquals(3, events.first().lastEvents?.size)

        val all = api.getCalendar(1, "week", emptyList(), null, timeZoneOffset = 0)
        assertEquals(minOf(5, all.pagination.totalCount), all.calendar.size)
        assertTrue(all.pagination.totalCount > week.pagination.totalCount)
    }

    @Test
    fun a_first_page_asked_for_again_replaces_the_pages_kept_rather_than_adding_to_them() = runBlocking {
        val socket = object : WebSocketEventSource() {
            override val messages: Flow<WebSocketResponse> = emptyFlow()
            override val events: Flow<WebSocketEvent> = emptyFlow()
        }
        val icons = InstrumentIconCreator(BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), fake()))
        val dashboard = DashboardDataRepository(api, fake(), fake(), socket, fake(), icons, fake())
        suspend fun week() = dashboard.calendar.first().getValue(CalendarPeriod.Week).list.map { it.event to it.time }

        dashboard.fetchCalendarEvents(CacheStrategy.TryUseCache, CalendarPeriod.Week, 1, DEFAULT_CALENDAR_FILTER)
        val firstPage = week()
        dashboard.fetchCalendarEvents(CacheStrategy.SkipCache, CalendarPeriod.Week, 2, DEFAULT_CALENDAR_FILTER)
        // Back on the week's tab, its first page is asked for again.
        dashboard.fetchCalendarEvents(CacheStrategy.TryUseCache, CalendarPeriod.Week, 1, DEFAULT_CALENDAR_FILTER)
        assertEquals(firstPage, week())
    }
}
