package com.garmetor.jaldalia.app.notification

import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.garmetor.common.app.component.AppComponent
import com.garmetor.common.app.component.AppComponentHolder
import com.garmetor.common.domain.push.entity.PushMessage
import com.garmetor.common.domain.push.entity.createMessage
import com.garmetor.common.domain.push.entity.createSilentMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Этот класс обеспечивает функциональность получения пуш-уведомлений
 */
class PushMessagingService : FirebaseMessagingService() {
    /**
     * Each callback only launches work on this scope, so the Firebase callback returns without
     * waiting for the repository call.
     */
    private val scope: CoroutineScope = CoroutineScope(
        Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, exception ->
            Timber.e(exception)
        }
    )

    companion object {
        const val DEFAULT_VALUE = 0

        // Throws IllegalStateException when the application holds no component; the error is
        // raised inside the launched coroutine.
        private fun PushMessagingService.getAppComponent(): AppComponent {
            val application = application
            return (if (application is AppComponentHolder) application.appComponent else null)
                ?: error("Attempted to use component from not initialized application context")
        }
    }

    /**
     * A message with a notification part goes to the repository and is shown; a data-only message
     * is a silent one (an OTP code) and only goes to the repository.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        scope.launch {
            val component = getAppComponent()
            val notification = remoteMessage.notification
            if (notification == null) {
                createSilentMessage(remoteMessage.data)?.let { component.pushMessageRepository().send(it) }
                return@launch
            }
            var message: PushMessage? = null
            component.pushMessageRepository().send { id ->
                createMessage(
                    id = id,
                    title = notification.title.orEmpty(),
                    body = notification.body.orEmpty(),
                    imageUrl = notification.imageUrl?.toString(),
                    fields = remoteMessage.data,
                ).also { message = it }
            }
            message?.let {
                NotificationManagerCompat.from(this@PushMessagingService)
                    .notify(it.id, it.toAndroidNotification(this@PushMessagingService, component.imageLoaderFactory()))
            }
        }
    }

    // The refreshed token is registered for this device.
    override fun onNewToken(token: String) {
        scope.launch {
            getAppComponent().pushMessageRepository()
                .registerToken(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID), token)
        }
    }
}
