/*
 * Shows an ongoing low-priority notification whose tap opens the debug panel, and removes it on
 * request or when the main thread crashes. Each show posts under a fresh id after cancelling the
 * old one and installs the crash hook only once. Hiding puts back the handler saved at install and
 * clears the flag, so the next show installs the hook again.
 */
package com.garmetor.common.debug

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.garmetor.uikit.R

object DebugInstruments {

	fun open(context: Context) {
		context.startActivity(DebugPanelActivity.create(context))
	}

	fun showNotification(context: Context) {
		configureNotification(context)
	}

	fun hideNotification(context: Context) {
		NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
		Looper.getMainLooper().thread.uncaughtExceptionHandler = previousExceptionHandler
		exceptionHookInstalled = false
	}

	private fun configureNotification(context: Context) {
		createNotificationChannel(context)
		val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
		val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID_DEBUG_INSTRUMENTS)
			.setSmallIcon(R.drawable.ic_device_android_24)
			.setPriority(NotificationCompat.PRIORITY_LOW)
			.setContentTitle(
				"${packageInfo.applicationInfo?.loadLabel(context.packageManager)},${packageInfo.versionName}"
			)
			.setContentText("tap to open debug instruments")
			.setContentIntent(createTapIntent(context))
			.setAutoCancel(false)
			.setOngoing(true)
			.build()
			.also {
				// The old notification is cancelled before the id changes, so only one stays
				// posted; on the first call the id is still -1 and nothing is posted under it.
				NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
				NOTIFICATION_ID = generateNotificationId()
			}
		val notificationCompat = NotificationManagerCompat.from(context)
		notificationCompat.notify(NOTIFICATION_ID, notification)
		if (!exceptionHookInstalled) {
			// The hook reads NOTIFICATION_ID when the crash happens, so it cancels whichever id
			// was posted last, then hands the exception on.
			previousExceptionHandler = Looper.getMainLooper().thread.doOnUncaughtException { _, _ ->
				notificationCompat.cancel(NOTIFICATION_ID)
			}
			exceptionHookInstalled = true
		}
	}

	private fun createNotificationChannel(context: Context) {
		// Channels exist only from API 26, and creating a channel that already exists changes
		// nothing, so this can run on every show.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel(
				NOTIFICATION_CHANNEL_ID_DEBUG_INSTRUMENTS,
				"Debug instruments",
				NotificationManager.IMPORTANCE_LOW
			).also {
				it.description = "JaldaLia debug instruments notifications"
			}.also {
				ContextCompat.getSystemService(context, NotificationManager::class.java)
					?.createNotificationChannel(it)
			}
		}
	}

	private fun createTapIntent(context: Context): PendingIntent {
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
		// intent; FLAG_IMMUTABLE is required from API 31.
		return PendingIntent.getActivity(
			context,
			0,
			DebugPanelActivity.create(context),
			PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
		)
	}

	private var previousExceptionHandler: Thread.UncaughtExceptionHandler? = null
	private var exceptionHookInstalled = false
	private var NOTIFICATION_ID: Int = NOTIFICATION_ID_NOT_INITIALIZED
}
