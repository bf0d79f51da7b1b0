package com.garmetor.common.app.routing

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import backend.StandInBackend
import com.garmetor.common.feature.chats.ui.screen.room.RoomViewModel
import com.garmetor.common.feature.onboarding.ui.onboarding.OnboardingViewModel
import com.garmetor.jaldalia.app.CabinetActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The debug panel's base-URL setting ("api-config"), the store that the app has open. */
private val Context.apiConfig by preferencesDataStore("api-config")

/**
 * The onboarding's support button before sign-in: the app flow pushes the support chat with its
 * own chats component, whose session check signs in as a guest and hands on the support room.
 */
@RunWith(RobolectricTestRunner::class)
class SupportBeforeSignInTest {

    @Test
    fun theOnboardingsSupportButtonOpensTheSupportRoom() {
        val context = RuntimeEnvironment.getApplication()
        val url = StandInBackend.start()
        runBlocking { context.apiConfig.edit { it[stringPreferencesKey("url")] = url } }
        val activity = Robolectric.buildActivity(CabinetActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val models = activity.foregroundComponent.viewModelStore().viewModels.values
        models.filterIsInstance<OnboardingViewModel>().single().intents.navigateToSupportService()
        // The guest sign-in and the chat socket answer on other threads: waited for up to 30 s.
        val deadline = System.currentTimeMillis() + 30_000
        while (models.none { it is RoomViewModel } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(models.any { it is RoomViewModel })
    }
}
