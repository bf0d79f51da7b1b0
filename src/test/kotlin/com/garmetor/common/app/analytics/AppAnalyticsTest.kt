package com.garmetor.common.app.analytics

import com.garmetor.core.data.storage.isOneTimeEventSent
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evlarex.analytics.AnalyticsEngine
import ru.evlarex.analytics.entity.AnalyticsEvent
import ru.evlarex.analytics.entity.AnalyticsIdentity
import ru.evlarex.analytics.entity.EventId

/** The app's analytics hands events to its engines: one-time events once, timed ones with their duration. */
@RunWith(RobolectricTestRunner::class)
class AppAnalyticsTest {
    private val sent = CopyOnWriteArrayList<AnalyticsEvent>()
    private val engine = object : AnalyticsEngine {
        override suspend fun initialize() = Unit
        override fun sendEvent(event: AnalyticsEvent) { sent += event }
        override fun sendIdentity(identity: AnalyticsIdentity) = Unit
        override fun updateIdentity(params: Map<String, String>) = Unit
    }
    private val preferences = (RuntimeEnvironment.getApplication() as CabinetApplicationDelegate).appComponent.appPreferences()
    private val analytics = AppAnalytics(listOf(engine), preferences)

    private fun awaitSent(count: Int) {
        repeat(1500) { if (sent.size < count) Thread.sleep(20) }
        Thread.sleep(100)
        assertEquals(count, sent.size)
    }

    @Test
    fun aOneTimeEventIsSentOnceWhateverItsParams() {
        analytics.sendOneTimeEvent(AnalyticsEvent("first_deposit", mapOf("amount" to 10)))
        awaitSent(1)
        // The event's key is stored only after the event is sent: the second one must come after it.
        runBlocking { withTimeout(30_000) { preferences.isOneTimeEventSent("one_time_analytics_event_first_deposit").first { it } } }
        analytics.sendOneTimeEvent(AnalyticsEvent("first_deposit", mapOf("amount" to 20)))
        analytics.sendOneTimePerSessionEvent(AnalyticsEvent("app_open"))
        analytics.sendOneTimePerSessionEvent(AnalyticsEvent("app_open"))
        awaitSent(2)
    }

    @Test
    fun aTimedEventCarriesItsDurationAndEndsOnce() {
        val id = analytics.startTimedEvent(AnalyticsEvent("sign_in"))
        analytics.endTimedEvent(id) { it }
        analytics.endTimedEvent(id) { it }
        analytics.endTimedEvent(EventId("unknown")) { it }
        awaitSent(1)
        assertTrue(sent.single().params["duration"] is Long)
    }
}
