package com.garmetor.jaldalia.app.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessagingServiceTest {
    @Test
    fun aMessageWithANotificationPartIsShown() {
        val extras = Bundle().apply {
            putString("gcm.notification.title", "Deposit")
            putString("gcm.notification.body", "Your deposit has arrived")
        }
        // Firebase starts the service with the message in the intent's extras.
        Robolectric.buildService(PushMessagingService::class.java, Intent().putExtras(extras))
            .create().startCommand(0, 1)

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The service posts from its own coroutine.
        repeat(1500) { if (shadowOf(manager).allNotifications.isEmpty()) Thread.sleep(20) }
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Deposit", shadowOf(posted).contentTitle)
        assertEquals("general_channel", posted.channelId)
    }
}
