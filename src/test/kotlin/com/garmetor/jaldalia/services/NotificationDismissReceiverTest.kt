package com.garmetor.jaldalia.services

import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NotificationDismissReceiverTest {
    @Test
    fun dismissingANotificationFiresTheReceiverWhichLogsIt() {
        val context = RuntimeEnvironment.getApplication()
        // A notification's delete intent: the system sends it when the user swipes it away.
        PendingIntent.getBroadcast(
            context, 1001, Intent(context, NotificationDismissReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE
        ).send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogs().any { it.msg == "=== [NOTIFICATIONS DISMISS] ===" })
    }
}
