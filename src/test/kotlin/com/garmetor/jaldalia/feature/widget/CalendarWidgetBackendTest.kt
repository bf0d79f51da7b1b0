package com.garmetor.jaldalia.feature.widget

import app.state6.ViewState
import backend.StandInBackend
import com.garmetor.common.feature.auth.data.AccountManagerSessionStore
import app.calendar.calendarConfigKey
import app.calendar.dataStore
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.ui.widgets.ServiceLocator
import com.garmetor.jaldalia.feature.widget.di.CabinetWidgetComponent
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarEventItem
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPeriod
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarWidgetUserConfig
import com.garmetor.jaldalia.feature.widget.data.CabinetWidgets
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The widgets' refresh over the app's session; the calendar's answered by the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CalendarWidgetBackendTest {
    private val app = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }
    private val sessionStore = AccountManagerSessionStore(app, json).apply { createSession("widget@example.com", "token") }

    /** The debug build's base-URL setting ("api-config"), the store that this test's app has open. */
    private val Context.apiConfig by preferencesDataStore("api-config")

    /** The app's widgets, their Retrofit calls going to [baseUrl]. */
    private fun widgets(baseUrl: String): CabinetWidgets {
        runBlocking { app.apiConfig.edit { it[stringPreferencesKey("url")] = baseUrl } }
        return ServiceLocator.find(app, CabinetWidgetComponent::class.java)!!.cabinetWidgets
    }

    @Test
    fun a_signed_in_refresh_stores_next_weeks_events_mapped_for_the_widget() = runBlocking {
        val config = EconomicCalendarWidgetUserConfig(period = CalendarPeriod.NextWeek)
        app.dataStore.edit { it[calendarConfigKey] = Json.encodeToString(EconomicCalendarWidgetUserConfig.serializer(), config) }
        val widgets = widgets(StandInBackend.start())

        widgets.catalog.find("economic_calendar")!!.runtime().update(forceRefresh = true)

        val snapshot = widgets.economicCalendar.snapshots.now()
        assertEquals(ViewState.Content, snapshot.status)
        assertTrue(snapshot.events.isNotEmpty())
        // Next week's events have no actual value yet, and each carries its parsed release time.
        assertTrue(snapshot.events.all { it.actual == null && it.dateEpochMs > 0 && it.timeTillEventRaw != null })
        assertFalse(widgets.refreshState.observe("economic_calendar").first())
    }

    @Test
    fun a_failed_load_keeps_the_stored_events_as_an_error_and_ends_the_refresh() = runBlocking {
        // The backend knows no calendar under this base URL: the call fails with its error.
        val widgets = widgets(StandInBackend.start() + "gone/")
        val event = EconomicCalendarEventItem("1", "Rate decision", 5, 3, "us", forecast = "1%", previous = "2%")
        widgets.economicCalendar.save(EconomicCalendarSnapshot(ViewState.Content, listOf(event), 5))

        widgets.catalog.find("economic_calendar")!!.runtime().update(forceRefresh = true)

        assertEquals(EconomicCalendarSnapshot(ViewState.Error, listOf(event), 5), widgets.economicCalendar.snapshots.now())
        assertFalse(widgets.refreshState.observe("economic_calendar").first())
    }

    @Test
    fun signing_out_shows_the_logged_out_state_and_signing_in_again_leaves_it() = runBlocking {
        val widgets = widgets("http://127.0.0.1:9/")
        val pair = widgets.catalog.find("one_pair")!!

        sessionStore.clearSession()
        pair.runtime().update(forceRefresh = false)
        assertEquals(ViewState.LoggedOut, widgets.onePair.snapshots.now().status)

        sessionStore.createSession("widget@example.com", "token")
        pair.runtime().update(forceRefresh = false)
        // Signed in, with nothing to load for the pair, the widget shows its empty state.
        assertEquals(ViewState.Empty, widgets.onePair.snapshots.now().status)
    }
}
