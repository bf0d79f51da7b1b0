/*
 * Turns a push message into an Android notification. It first registers the message's channel. It
 * then builds a big-text notification whose tap reopens the app's launch activity with a deep-link
 * extra. If the message carries an image URL, it downloads that image with Coil and sets it as the
 * large icon. The channel has to exist before the builder refers to it by `channel.id`, otherwise
 * API 26+ devices will not post the notification.
 */
package com.garmetor.jaldalia.app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import coil.ImageLoaderFactory
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.garmetor.common.domain.push.entity.PushMessage
import com.litefinance.cabinet.R

/**
 * The `when` has no `else`, so adding an importance level without mapping it here stops the build.
 */
private fun PushMessage.Channel.Importance.toAndroidImportance(): Int =
    when (this) {
        PushMessage.Channel.Importance.Default -> NotificationManager.IMPORTANCE_DEFAULT
        PushMessage.Channel.Importance.High -> NotificationManager.IMPORTANCE_HIGH
    }

private fun createChannel(context: Context, channel: PushMessage.Channel) {
    // `NotificationChannel` exists only from API 26. Below that, this call does nothing and the
    // builder's channel id is simply ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationChannel(
            channel.id,
            context.getString(channel.nameRes),
            channel.importance.toAndroidImportance(),
        ).let { androidChannel ->
            ContextCompat.getSystemService(context, NotificationManager::class.java)?.createNotificationChannel(androidChannel)
        }
    }
}

/**
 * Fits the whole body in the expanded view instead of the single truncated line that
 * `setContentText` gives.
 */
private fun NotificationCompat.Builder.setStyle(
    contentTitle: String,
    contentText: String,
): NotificationCompat.Builder {
    return setStyle(
        NotificationCompat.BigTextStyle()
            .bigText(contentText)
            .setBigContentTitle(contentTitle)
    )
}

private fun createLaunchPendingIntent(message: PushMessage, context: Context): PendingIntent? {
    val launchIntent: Intent? =
        context.packageManager
            .getLaunchIntentForPackage(context.packageName)
            ?.also {
                // A generic message always opens "dashboard"; a deep-link message passes its own
                // target.
                when (message) {
                    is PushMessage.Generic -> it.putExtra("deep_link_value", "dashboard")
                    is PushMessage.DeepLink -> it.putExtra("deep_link_value", message.deepLink)
                }
            }

    // `message.id` is the request code. PendingIntent matching ignores extras, so without distinct
    // codes `FLAG_UPDATE_CURRENT` would overwrite the deep link held by an earlier notification.
    return PendingIntent.getActivity(context, message.id, launchIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
}

suspend fun PushMessage.toAndroidNotification(
    context: Context,
    imageLoaderFactory: ImageLoaderFactory,
): Notification {
    createChannel(context, channel)
    val builder =
        NotificationCompat.Builder(context, channel.id)
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(R.drawable.ic_litefinance_bulk_24)
            .setAutoCancel(true)
            .setContentIntent(createLaunchPendingIntent(this, context))
            .setStyle(title, body)

    // With no image, the notification is returned without any network request.
    imageUrl
        ?: return builder.build()
    val loader = imageLoaderFactory.newImageLoader()
    val request =
        ImageRequest.Builder(context)
            .data(imageUrl)
            .build()

    val response =
        loader
            .execute(request)

    // A failed download still yields the text-only notification rather than throwing.
    return when (response) {
        is ErrorResult -> builder.build()
        is SuccessResult -> builder
            .setLargeIcon((response.drawable as BitmapDrawable).bitmap)
            .build()
    }
}
