/*
 * Carries out the app's outward actions through Android intents and system services: opening apps,
 * store pages, the dialer, settings and web pages, sharing text, links and files, and copying to
 * the clipboard. Most open and share methods build an intent with FLAG_ACTIVITY_NEW_TASK, which is
 * needed when the context is not an activity, and pass it to tryStartActivity. That helper
 * switches to the main dispatcher and turns a missing handler into a log entry plus a callback,
 * which by default shows an error toast. TextRef arguments are resolved through the context before
 * they go into intents.
 */
package com.garmetor.common.app.component.launcher

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.translations.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resolveRef
import ru.evlarex.resources.strRef
import timber.log.Timber

/**
 * Returns false on any thread without a looper, because myLooper then returns null.
 */
private fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

// Logs the message instead of throwing when the check fails.
private inline fun requireOrLog(check: Boolean, lazyMessage: () -> String) {
  if (!check) {
    Timber.e(lazyMessage())
  }
}

class AndroidAppLauncher(
	private val context: Context,
	private val fileProviderAuthority: String,
) : AppLauncher {
	
	/**
	 * Always runs on Dispatchers.Main, so the thread check passes when it is called from here.
	 * Only ActivityNotFoundException is caught, and any other failure from startActivity reaches
	 * the caller.
	 */
	@Suppress("SameParameterValue")
	private suspend fun tryStartActivity(
		intent: Intent,
		onActivityNotFound: suspend () -> Unit = { Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show() }
	) = withContext(Dispatchers.Main) {
		
		requireOrLog(isMainThread()) { "must be invoked on the main thread" }
		
		try {
			context.startActivity(intent)
		} catch (e: ActivityNotFoundException) {
			Timber.e(e)
			onActivityNotFound()
		}
	}
	
	/**
	 * Throws IllegalStateException through error() if the clipboard service cannot be obtained.
	 */
	override suspend fun copyToClipboard(text: String) {
		withContext(Dispatchers.Main) {
			(context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)
				?.setPrimaryClip(ClipData.newPlainText("plain text", text))
				?: error("failed to obtain CLIPBOARD_SERVICE")
		}
	}
	
	override suspend fun isAppInstalled(packageName: String): Boolean {
		
		return withContext(Dispatchers.Main) {
			
			try {
				context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null
			} catch (e: PackageManager.NameNotFoundException) {
				false
			}
		}
	}
	
	override suspend fun openApp(
		packageName: String,
		deeplinkUrl: String,
		action: String?,
		onAppNotFound: suspend () -> Unit
	) {
		
		withContext(Dispatchers.Main) {
			
			// onAppNotFound runs both when the package is missing and when no activity handles the
			// intent.
			if (isAppInstalled(packageName)) {
				// Chooses a new intent with the given action, else the package's launch intent,
				// else a bare ACTION_VIEW. For example, a null action for an installed app with a
				// launcher gives its launch intent, carrying deeplinkUrl as data.
				val intent = action?.let(::Intent)
					?: context.packageManager.getLaunchIntentForPackage(packageName)
					?: Intent(Intent.ACTION_VIEW)
				
				intent.data = Uri.parse(deeplinkUrl)
				// Assigning flags replaces any flags the launch intent already had rather than
				// adding to them.
				intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK
				
				tryStartActivity(intent, onAppNotFound)
			} else {
				onAppNotFound()
			}
		}
	}
	
	/**
	 * Opens the store app page, falling back to the web page if no market app handles it.
	 */
	override suspend fun openAppInGooglePlay(packageName: String) {
		
		val marketIntent = Intent(
			Intent.ACTION_VIEW,
			"market://details?id=$packageName".toUri()
		).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		
		val webPageIntent = Intent(
			Intent.ACTION_VIEW,
			"https://play.google.com/store/apps/details?id=$packageName".toUri()
		).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		
		// If the web page intent also finds no handler, its own default error toast is shown.
		tryStartActivity(marketIntent) { tryStartActivity(webPageIntent) }
	}
	
	override suspend fun openDialer(phoneNumber: TextRef) {
		
		// ACTION_DIAL only fills in the number in the dialer and does not place a call.
		val intent = Intent(Intent.ACTION_DIAL)
			.setData("tel:${context.resolveRef(phoneNumber)}".toUri())
			.setFlags(
				Intent.FLAG_ACTIVITY_NO_HISTORY or
					Intent.FLAG_ACTIVITY_NEW_TASK
			)
		
		tryStartActivity(intent)
	}
	
	override suspend fun openSettings(): Unit =
		withContext(Dispatchers.Main) {
			val intent =
				Intent().apply {
					action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
					addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					// Points at this app's own details screen, as package:<its package name>.
					data = Uri.fromParts("package", context.packageName, null)
				}
			
			tryStartActivity(intent)
		}
	
	override suspend fun openWebsite(url: TextRef) {
		
		val intent =
			Intent(Intent.ACTION_VIEW)
				.setData(context.resolveRef(url).toString().toUri())
				.setFlags(
					Intent.FLAG_ACTIVITY_NO_HISTORY or
						Intent.FLAG_ACTIVITY_NEW_TASK
				)
		
		tryStartActivity(intent)
	}
	
	override suspend fun shareAppLink(shareDescription: TextRef?) {
		
		// The app's own package name is read back through getPackageInfo, put into a store URL and
		// shared as plain text.
		shareText(
			text = "https://play.google.com/store/apps/details?id=${
				context.packageManager.getPackageInfo(context.packageName, 0).packageName
			}".strRef(),
			shareDescription = shareDescription,
		)
	}
	
	override suspend fun shareFile(file: File, mimeType: String?, message: TextRef) {
		try {
			// getUriForFile throws IllegalArgumentException for a file outside the paths set up
			// for this authority, and the catch below logs it and shows the error toast on the
			// main thread.
			val uri = FileProvider.getUriForFile(context, fileProviderAuthority, file)
			val intent = ShareCompat.IntentBuilder(context)
				.setStream(uri)
				.setType(mimeType)
				.intent
				.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
				.putExtra(Intent.EXTRA_TEXT, context.resolveRef(message).toString())
			
			val chooserIntent = Intent.createChooser(intent, context.getString(R.string.save))
			chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			tryStartActivity(chooserIntent)
		} catch (e: IllegalArgumentException) {
			Timber.e(e, "share file failed")
			withContext(Dispatchers.Main) {
				Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
			}
		}
	}
	
	override suspend fun shareText(text: TextRef, shareDescription: TextRef?) {
		
		val textStr = context.resolveRef(text)
		val shareDescriptionStr = shareDescription?.let { context.resolveRef(it) }
		
		val intent = Intent(Intent.ACTION_SEND)
			.apply {
				putExtra(Intent.EXTRA_TEXT, textStr)
				// EXTRA_SUBJECT is set even when shareDescription is null, and then holds null.
				putExtra(Intent.EXTRA_SUBJECT, shareDescriptionStr)
				type = "text/plain"
			}
		
		val chooser =
			Intent.createChooser(intent, "")
				.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
		
		tryStartActivity(chooser)
	}
	
	/**
	 * Same as the String overload, except that the text is first resolved from the TextRef.
	 */
	override suspend fun copyToClipboard(text: TextRef) {
		withContext(Dispatchers.Main) {
			(context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)
				?.setPrimaryClip(ClipData.newPlainText("plain text", context.resolveRef(text)))
				?: error("failed to obtain CLIPBOARD_SERVICE")
		}
	}
}
