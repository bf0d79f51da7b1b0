package com.garmetor.jaldalia.app.notification

import app.auth.remote.SessionRepository
import app.cabinet3.ComponentHolder
import c4.CountryCodeFormatter
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import app.coroutine.state.e0_2
import app.coroutine.state.q0_2
import app.coroutine.state.y_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.StateHolder

/**
 * Этот класс обеспечивает функциональность получения пуш-уведомлений
 */
class PushMessagingService : FirebaseMessagingService() {
    /**
     * Each callback only launches work on this scope, so the Firebase callback returns without
     * waiting for the repository call.
     */
    private val scope: CoroutineScope = CoroutineScope(
        q0_2.a + e0_2.d() + CountryCodeFormatter(y_2.a, 2)
    )

    companion object {
        const val DEFAULT_VALUE = 0

        // Throws IllegalStateException when the application is not a ComponentHolder or its
        // appContainer is still null; the error is raised inside the launched coroutine.
        private fun PushMessagingService.getNotificationComponent(): StateHolder {
            val application = application
            return (if (application is ComponentHolder) {
                val appContainer = (application as CabinetApplicationDelegate).appContainer
                appContainer?.pushMessageDataRepository
            } else null) ?: error("Attempted to use component from not initialized application context")
        }

        // Same lookup as above, but returns the session store that receives refreshed push tokens.
        private fun PushMessagingService.getMessagingComponent(): SessionRepository {
            val application = application
            return (if (application is ComponentHolder) {
                val appContainer = (application as CabinetApplicationDelegate).appContainer
                appContainer?.accountManagerSessionStore
            } else null) ?: error("Attempted to use component from not initialized application context")
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        scope.launch { getNotificationComponent().onMessageReceived(remoteMessage) }
    }

    override fun onNewToken(token: String) {
        scope.launch { getMessagingComponent().onNewToken(token) }
    }
}
