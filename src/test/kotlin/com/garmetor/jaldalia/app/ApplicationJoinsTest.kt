package com.garmetor.jaldalia.app

import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evlarex.analytics.entity.AnalyticsEvent

/** What the Application starts for the rest of the program. */
@RunWith(RobolectricTestRunner::class)
class ApplicationJoinsTest {

    @Test
    fun theAppsAnalyticsEventsReachFirebase() {
        val app = RuntimeEnvironment.getApplication() as CabinetApplicationDelegate
        app.appComponent.analytics().sendEvent(AnalyticsEvent("start_join_check"))
        val firebase = FirebaseAnalytics.getInstance(app)
        // The engines run on the analytics' own scope.
        repeat(1500) { if (firebase.events.none { it.name == "start_join_check" }) Thread.sleep(20) }
        assertTrue(firebase.events.any { it.name == "start_join_check" })
    }
}
