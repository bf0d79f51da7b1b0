package com.garmetor.uikit.touch

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModifiersTest {

    @Test
    fun `two boxes that consume clicks are drawn together`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Column { Box(Modifier.consumeClicks()); Box(Modifier.consumeClicks()) } }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
