/*
 * Notification carrying a deep link target; its type comes from the channel, and its summary is
 * the optional image URL.
 */
package app.notification

import app.ui2.NotificationChannel2

data class DeepLink(
    override val id: Int,
    val channel: NotificationChannel2,
    override val title: String,
    override val body: String,
    val imageUrl: String?,
    val deepLink: String
) : Notice {
    override val type: NotificationChannel2 get() = channel
    override val summary: String? get() = imageUrl
}
