package com.garmetor.jaldalia.app

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import com.garmetor.common.feature.onboarding.ui.onboarding.OnboardingViewModel
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: the launcher activity under the app's own Application, on a fresh install, shows the
 * onboarding screen.
 */
@RunWith(RobolectricTestRunner::class)
class CabinetStartTest {

    @Test
    fun launcherStartsOnTheOnboardingScreen() {
        val activity = Robolectric.buildActivity(CabinetActivity::class.java).setup().get()
        // The first screen comes in through the flow's screen transition, which runs on frames
        // paced by the main looper's clock: a second lets it end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val onboarding = activity.foregroundComponent.viewModelStore().viewModels.values
            .filterIsInstance<OnboardingViewModel>()
            .single()
        assertNotNull(onboarding.viewStateFlow.value)

        val screen = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        screen.writePng(File("target/start.png"))
    }
}
