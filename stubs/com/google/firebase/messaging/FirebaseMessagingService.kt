// Stand-in for com.google.firebase.messaging (firebase-messaging, an AAR that no registry here
// serves): a Service that receives push messages (the extras of the intent it is started with) and
// new tokens.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

class RemoteMessage(private val bundle: Bundle) {
    class Notification internal constructor(val title: String?, val body: String?, val imageUrl: android.net.Uri?)

    val data: Map<String, String>
        get() = bundle.keySet().filter { !it.startsWith("gcm.") && !it.startsWith("google.") }
            .associateWith { bundle.getString(it).orEmpty() }

    val messageId: String?
        get() = bundle.getString("google.message_id")

    val from: String?
        get() = bundle.getString("from")

    val notification: Notification?
        get() {
            val title = bundle.getString("gcm.notification.title")
            val body = bundle.getString("gcm.notification.body")
            if (title == null && body == null) return null
            return Notification(title, body, bundle.getString("gcm.notification.image")?.let(android.net.Uri::parse))
        }

    fun toIntent(): Intent = Intent(ACTION_MESSAGE).putExtras(bundle)

    class Builder(to: String) {
        private val bundle = Bundle().apply { putString("google.to", to) }
        fun setMessageId(id: String) = apply { bundle.putString("google.message_id", id) }
        fun addData(key: String, value: String?) = apply { bundle.putString(key, value) }
        fun setData(data: Map<String, String>) = apply { data.forEach { (k, v) -> bundle.putString(k, v) } }
        fun build() = RemoteMessage(Bundle(bundle))
    }

    companion object {
        const val ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT"
    }
}

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}
    open fun onNewToken(token: String) {}
    open fun onDeletedMessages() {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        when {
            intent?.action == ACTION_NEW_TOKEN -> intent.getStringExtra(EXTRA_TOKEN)?.let(::onNewToken)
            extras != null -> onMessageReceived(RemoteMessage(extras))
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    internal companion object {
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
        const val EXTRA_TOKEN = "token"
    }
}
