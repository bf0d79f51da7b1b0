package com.garmetor.core.ui.formatter

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DateTimeFormattersTest {

    @Test
    fun `server time and formatted strings follow a new offset and receiver`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var offset by mutableStateOf(ZoneOffset.UTC)
        var date by mutableStateOf(LocalDateTime.of(2024, 3, 1, 10, 0))
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        var serverNow: LocalDateTime? = null
        var formatted: String? = null
        activity.setContent {
            serverNow = serverDateTimeAsState(offset)
            formatted = date.formattedStringOrNull(formatter)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2024-03-01", formatted)

        // The server zone arrives after the first composition; only a frame passes, not the
        // minute of the refresh loop.
        offset = ZoneOffset.ofHours(5)
        date = LocalDateTime.of(2024, 4, 2, 10, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val shift = Duration.between(LocalDateTime.now(ZoneOffset.UTC), serverNow)
        assertTrue("server time is $shift from UTC", shift > Duration.ofHours(5).minusMinutes(1))
        assertEquals("2024-04-02", formatted)
    }
}
