package com.garmetor.common.app.component.appsflyer

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.Preferences
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.garmetor.common.app.domain.deeplink.Deeplink
import com.garmetor.core.data.storage.appsflyerCidKey
import com.garmetor.core.data.storage.appsflyerIdKey
import com.garmetor.core.data.storage.appsflyerOrganicKey
import com.garmetor.core.data.storage.appsflyerPromoCodeKey
import com.garmetor.core.data.storage.appsflyerUidKey
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start sets AppsFlyer going; what attribution hands back is kept for registration. */
@RunWith(RobolectricTestRunner::class)
class AppsflyerInitializerTest {
    private val component = (RuntimeEnvironment.getApplication() as CabinetApplicationDelegate).appComponent
    private val appsflyer = AppsFlyerLib.getInstance()

    init {
        // AppsFlyer is one per process, so an earlier test's app may have started it: this app's start
        // is known by the install id of its own (fresh) preferences that the start stores.
        val uid = { RuntimeEnvironment.getApplication().getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).getString("uid", null) }
        val deadline = System.currentTimeMillis() + 30_000
        while ((!appsflyer.isStarted || uid() == null || runBlocking { component.appPreferences().data.first()[appsflyerIdKey] } != uid()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T> stored(key: Preferences.Key<T>): T? = runBlocking {
        withTimeout(30_000) {
            while (component.appPreferences().data.first()[key] == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            component.appPreferences().data.first()[key]
        }
    }

    @Test
    fun anInviteLinkKeepsTheInviterAndAScreenLinkWaitsForTheApp() {
        appsflyer.deliverDeepLink(DeepLink.values(mapOf("deep_link_value" to "invite", "deep_link_sub1" to "u42", "deep_link_sub2" to "c7")))
        assertEquals("u42", stored(appsflyerUidKey))
        assertEquals("c7", stored(appsflyerCidKey))

        appsflyer.deliverDeepLink(DeepLink.values(mapOf("deep_link_value" to "chats")))
        assertEquals(Deeplink.Chats, runBlocking { withTimeout(30_000) { component.deepLinkModel().deeplink.first() } })
    }

    @Test
    fun theFirstLaunchsCampaignGivesItsPromoCodeAndTheInstallsOrigin() {
        appsflyer.deliverConversionData(mutableMapOf("campaign" to " 260250519 ", "is_first_launch" to "true", "af_status" to "Organic"))
        assertEquals("APPUP", stored(appsflyerPromoCodeKey))
        assertEquals(true, stored(appsflyerOrganicKey))
    }
}
