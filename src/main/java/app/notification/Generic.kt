/*
 * Notification without a link whose type mirrors its channel and whose summary returns the image
 * URL.
 */
package app.notification

import app.ui2.NotificationChannel2

data class Generic(
    override val id: Int,
    val channel: NotificationChannel2,
    override val title: String,
    override val body: String,
    val imageUrl: String?
) : Notice {
    override val type: NotificationChannel2 get() = channel
    override val summary: String? get() = imageUrl
}
