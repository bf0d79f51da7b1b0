package com.garmetor.jaldalia.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.garmetor.common.feature.onboarding.ui.onboarding.OnboardingViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the launcher activity under the app's own Application, on a fresh install, shows the
 * onboarding screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CabinetStartTest {

    @Test
    fun launcherStartsOnTheOnboardingScreen() {
        val activity = Robolectric.buildActivity(CabinetActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val onboarding = activity.foregroundComponent.viewModelStore().viewModels.values
            .filterIsInstance<OnboardingViewModel>()
            .single()
        assertNotNull(onboarding.viewStateFlow.value)

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
