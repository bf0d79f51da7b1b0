// Stand-in for androidx.core.app.NotificationCompat, NotificationManagerCompat and ShareCompat of
// androidx.core:core (an AAR that no registry here serves): builders over the framework's
// Notification.Builder, NotificationManager and send intents.
package androidx.core.app

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

class NotificationCompat private constructor() {
    abstract class Style {
        internal abstract fun toFramework(): Notification.Style
    }

    class BigTextStyle : Style() {
        private var title: CharSequence? = null
        private var text: CharSequence? = null
        fun setBigContentTitle(title: CharSequence?) = apply { this.title = title }
        fun bigText(cs: CharSequence?) = apply { text = cs }
        override fun toFramework(): Notification.Style = Notification.BigTextStyle().setBigContentTitle(title).bigText(text)
    }

    class BigPictureStyle : Style() {
        private var title: CharSequence? = null
        private var picture: Bitmap? = null
        fun setBigContentTitle(title: CharSequence?) = apply { this.title = title }
        fun bigPicture(b: Bitmap?) = apply { picture = b }
        override fun toFramework(): Notification.Style = Notification.BigPictureStyle().setBigContentTitle(title).bigPicture(picture)
    }

    class Builder(context: Context, channelId: String) {
        private val builder = Notification.Builder(context, channelId)
        private var priority = PRIORITY_DEFAULT

        fun setSmallIcon(icon: Int) = apply { builder.setSmallIcon(icon) }
        fun setContentTitle(title: CharSequence?) = apply { builder.setContentTitle(title) }
        fun setContentText(text: CharSequence?) = apply { builder.setContentText(text) }
        fun setContentIntent(intent: PendingIntent?) = apply { builder.setContentIntent(intent) }
        fun setAutoCancel(autoCancel: Boolean) = apply { builder.setAutoCancel(autoCancel) }
        fun setOngoing(ongoing: Boolean) = apply { builder.setOngoing(ongoing) }
        fun setLargeIcon(icon: Bitmap?) = apply { builder.setLargeIcon(icon) }
        fun setColor(argb: Int) = apply { builder.setColor(argb) }
        fun setStyle(style: Style?) = apply { builder.setStyle(style?.toFramework()) }

        @Suppress("DEPRECATION")
        fun setPriority(pri: Int) = apply {
            priority = pri
            builder.setPriority(pri)
        }

        fun build(): Notification = builder.build()
    }

    companion object {
        const val PRIORITY_DEFAULT = 0
        const val PRIORITY_LOW = -1
        const val PRIORITY_MIN = -2
        const val PRIORITY_HIGH = 1
        const val PRIORITY_MAX = 2
    }
}

class NotificationManagerCompat private constructor(private val manager: NotificationManager) {
    fun notify(id: Int, notification: Notification) = manager.notify(id, notification)
    fun notify(tag: String?, id: Int, notification: Notification) = manager.notify(tag, id, notification)
    fun cancel(id: Int) = manager.cancel(id)
    fun cancel(tag: String?, id: Int) = manager.cancel(tag, id)
    fun cancelAll() = manager.cancelAll()
    fun areNotificationsEnabled(): Boolean = manager.areNotificationsEnabled()

    companion object {
        @JvmStatic
        fun from(context: Context) =
            NotificationManagerCompat(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    }
}

class ShareCompat private constructor() {
    class IntentBuilder(private val context: Context) {
        private val sendIntent = Intent(Intent.ACTION_SEND)
        private val streams = ArrayList<Uri>()

        fun setType(mimeType: String?) = apply { sendIntent.type = mimeType }
        fun setText(text: CharSequence?) = apply { sendIntent.putExtra(Intent.EXTRA_TEXT, text) }
        fun setSubject(subject: String?) = apply { sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject) }
        fun setStream(streamUri: Uri?) = apply {
            streams.clear()
            if (streamUri != null) streams += streamUri
        }
        fun addStream(streamUri: Uri) = apply { streams += streamUri }
        fun setChooserTitle(title: CharSequence?) = apply { chooserTitle = title }

        private var chooserTitle: CharSequence? = null

        val intent: Intent
            get() {
                if (streams.size > 1) {
                    sendIntent.action = Intent.ACTION_SEND_MULTIPLE
                    sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(streams))
                } else if (streams.size == 1) {
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(Intent.EXTRA_STREAM, streams[0])
                }
                return sendIntent
            }

        fun createChooserIntent(): Intent = Intent.createChooser(intent, chooserTitle)

        fun startChooser() = context.startActivity(createChooserIntent())
    }
}
