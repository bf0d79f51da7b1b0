/*
 * Gathers version-gated Android helpers, mostly extension functions, for describing a bitmap's
 * pixel format and color space, sizing bitmaps, checking and requesting widget pinning, detecting
 * instant apps, routing autofill text, building notifications and resolving sizes. Most functions
 * check VERSION.SDK_INT before using APIs added in later releases and fall back to a fixed value
 * below that level. Shared mutable state is four fields: the instant-app result with the
 * application context it was computed for, and the notification id and earlier crash handler
 * recorded by showDebugNotification. requestPinWidget depends on isComponentEnabled, and
 * sanitizeConfig depends on isHardwareConfig.
 */
package app.platform.compat

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.hardware.camera2.CameraCaptureSession
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Looper
import android.util.SparseArray
import android.view.View
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.compose.ui.graphics.colorspace.WhitePoint
import androidx.compose.ui.graphics.colorspace.ColorSpace as ComposeColorSpace
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.getSystemService

import app.ui2.cf_2

import app.cabinet3.CabinetConfigFactory

import com.garmetor.common.debug.DebugPanelActivity
import com.garmetor.jaldalia.app.CabinetActivity
import com.garmetor.jaldalia.app.CabinetApplicationDelegate

import d9.e_2
import d9.h_2
import d9.o_2

import e9.g_2

import imaging.BarCompanion

import app.notification.DeepLink2
import app.notification.Generic
import app.notification.Notice

import oc.b_2

import sync.DebugExceptionHandler

import debug.tokens.BitmapDecoder

import app.graphics.paint.v_2

object PlatformCompat {

    /**
     * Last instant-app answer from isInstantApp, or null before the first call; it is valid only
     * for the context held in appContext.
     */
    @JvmField
    var instantAppCache: Boolean? = null

    /**
     * Application context that instantAppCache was computed for; isInstantApp compares it by
     * identity to decide whether to recompute.
     */
    @JvmField
    var appContext: Context? = null

    /**
     * Returns a pixel-format code, the Compose color space, or null below API 26, and the platform
     * color space.
     */
    @JvmStatic
    fun Bitmap.toBitmapInfo(): BarCompanion {
        val sdkInt = VERSION.SDK_INT
        var composeColorSpace: ComposeColorSpace? = null
        val bitmapColorSpace: ColorSpace? = if (sdkInt >= 26) colorSpace else null
        val bitmapConfig = config
        // HARDWARE and RGBA_F16 exist only from API 26, so they are compared only there. For
        // example, an RGBA_F16 bitmap on API 26 gives code 3, and ARGB_8888 falls through to 0.
        val imageConfig = if (sdkInt >= 26 && bitmapConfig == Bitmap.Config.HARDWARE) {
            4
        } else if (sdkInt >= 26 && bitmapConfig == Bitmap.Config.RGBA_F16) {
            3
        } else if (bitmapConfig == Bitmap.Config.RGB_565) {
            2
        } else if (bitmapConfig == Bitmap.Config.ALPHA_8) {
            1
        } else {
            0
        }
        // Below API 26 bitmapColorSpace is null, so composeColorSpace stays null in the returned
        // value.
        if (sdkInt >= 26 && bitmapColorSpace != null) {
            // Named platform spaces are matched by comparing the space id with the enum ordinal,
            // and each maps to the Compose constant of the same name.
            composeColorSpace = when (bitmapColorSpace.id) {
                ColorSpace.Named.SRGB.ordinal -> ColorSpaces.Srgb
                ColorSpace.Named.ACES.ordinal -> ColorSpaces.Aces
                ColorSpace.Named.ACESCG.ordinal -> ColorSpaces.Acescg
                ColorSpace.Named.ADOBE_RGB.ordinal -> ColorSpaces.AdobeRgb
                ColorSpace.Named.BT2020.ordinal -> ColorSpaces.Bt2020
                ColorSpace.Named.BT709.ordinal -> ColorSpaces.Bt709
                ColorSpace.Named.CIE_LAB.ordinal -> ColorSpaces.CieLab
                ColorSpace.Named.CIE_XYZ.ordinal -> ColorSpaces.CieXyz
                ColorSpace.Named.DCI_P3.ordinal -> ColorSpaces.DciP3
                ColorSpace.Named.DISPLAY_P3.ordinal -> ColorSpaces.DisplayP3
                ColorSpace.Named.EXTENDED_SRGB.ordinal -> ColorSpaces.ExtendedSrgb
                ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> ColorSpaces.LinearExtendedSrgb
                ColorSpace.Named.LINEAR_SRGB.ordinal -> ColorSpaces.LinearSrgb
                ColorSpace.Named.NTSC_1953.ordinal -> ColorSpaces.Ntsc1953
                ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> ColorSpaces.ProPhotoRgb
                ColorSpace.Named.SMPTE_C.ordinal -> ColorSpaces.SmpteC
                else -> {
                    // On API 34 and up an unmatched id is first passed to v_2.b. The code falls
                    // back to rebuilding the space only when that call returns
                    // ColorSpaces.Unspecified.
                    val platformColorSpace = if (sdkInt >= 34) v_2.b(bitmapColorSpace.id) else null
                    if (sdkInt >= 34 && platformColorSpace != ColorSpaces.Unspecified) {
                        platformColorSpace
                    } else if (bitmapColorSpace is ColorSpace.Rgb) {
                        val rgb = bitmapColorSpace
                        val transferParameters = rgb.transferParameters
                        // Normalizes an XYZ white point to xy chromaticity
                        val whitePoint = if (rgb.whitePoint.size == 3) {
                            val x = rgb.whitePoint[0]
                            val y = rgb.whitePoint[1]
                            val sum = x + y + rgb.whitePoint[2]
                            WhitePoint(x / sum, y / sum)
                        } else {
                            WhitePoint(rgb.whitePoint[0], rgb.whitePoint[1])
                        }
                        val composeTransferParameters = transferParameters?.let {
                            TransferParameters(it.g, it.a, it.b, it.c, it.d, it.e, it.f)
                        }
                        // The range comes from component 0 only, so all channels get the first
                        // channel's minimum and maximum. The transfer functions delegate to the
                        // platform ones on each call.
                        Rgb(
                            rgb.name,
                            rgb.primaries,
                            whitePoint,
                            rgb.transform,
                            { x -> rgb.oetf.applyAsDouble(x) },
                            { x -> rgb.eotf.applyAsDouble(x) },
                            bitmapColorSpace.getMinValue(0),
                            bitmapColorSpace.getMaxValue(0),
                            composeTransferParameters,
                            rgb.id
                        )
                    } else {
                        // A space that matches no named id and is not RGB is reported as sRGB.
                        ColorSpaces.Srgb
                    }
                }
            }
        }
        return BarCompanion(imageConfig, composeColorSpace, bitmapColorSpace)
    }

    /**
     * Returns true only on API 26 or later, when the launcher supports pin requests and the
     * component is explicitly enabled. COMPONENT_ENABLED_STATE_DEFAULT counts as false even if the
     * manifest enables the component.
     */
    @JvmStatic
    fun Context.isComponentEnabled(componentClass: Class<*>): Boolean {
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            val appWidgetManager = AppWidgetManager.getInstance(this)
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                val provider = ComponentName(this, componentClass)
                val state = packageManager.getComponentEnabledSetting(provider)
                return state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            }
        }
        return false
    }

    // Copies the wide color gamut and HDR bits of the color mode where they differ
    @JvmStatic
    fun mergeConfigFlags(
        base: Configuration,
        override: Configuration,
        result: Configuration
    ) {
        // Each mask isolates one field of colorMode. The override's bits are ORed into result only
        // when they differ from base's.
        val mask = base.colorMode and Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK
        val mask2 = override.colorMode and Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK
        if (mask != mask2) {
            val mask3 = result.colorMode or mask2
            result.colorMode = mask3
        }
        val mask4 = base.colorMode and Configuration.COLOR_MODE_HDR_MASK
        val mask5 = override.colorMode and Configuration.COLOR_MODE_HDR_MASK
        if (mask4 != mask5) {
            val mask6 = result.colorMode or mask5
            result.colorMode = mask6
        }
    }

    /**
     * Throws IllegalStateException for a recycled bitmap. Otherwise it uses allocationByteCount
     * and estimates from width, height and bytes per pixel only if that call throws.
     */
    @JvmStatic
    fun Bitmap.getAllocationSize(): Int {
        if (isRecycled) error("Cannot obtain size for recycled bitmap: $this [$width x $height] + $config")
        return try {
            allocationByteCount
        } catch (e: Exception) {
            // For example, a 100 x 50 RGB_565 bitmap gives 100 * 50 * 2 = 10000 bytes. Any config
            // not listed, such as ARGB_8888, counts as 4 bytes.
            width * height * if (config == Bitmap.Config.ALPHA_8) {
                1
            } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                2
            } else if (VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16) {
                8
            } else {
                4
            }
        }
    }

    /**
     * View.getAutofillId exists only from API 26, so callers must check the level before calling
     * this.
     */
    @JvmStatic
    fun View.getAutofillIdOf(): AutofillId? {
        return autofillId
    }

    /**
     * Bitmap.Config.HARDWARE exists only from API 26, so the level check comes first and
     * short-circuits on older devices.
     */
    @JvmStatic
    fun Bitmap.Config.isHardwareConfig(): Boolean {
        return VERSION.SDK_INT >= VERSION_CODES.O && this == Bitmap.Config.HARDWARE
    }

    @JvmStatic
    fun Bitmap.Config.isHardwareFormat(): Boolean {
        return VERSION.SDK_INT >= VERSION_CODES.O &&
            this == Bitmap.Config.HARDWARE
    }

    /**
     * Synchronized so that the check and the updates of the two cache fields happen as one step
     * across threads.
     */
    @JvmStatic
    @Synchronized
    fun isInstantApp(context: Context): Boolean {
        val currentAppContext = context.applicationContext
        // Recomputes when nothing is cached or when a different application context is passed.
        // Otherwise the cached answer is returned without querying again.
        if (appContext == null || appContext !== currentAppContext || instantAppCache == null) {
            instantAppCache = null
            // When b_2.c() is true the package manager answers. Otherwise, finding the named
            // runtime class through the context's class loader counts as running as an instant
            // app.
            if (b_2.c()) {
                instantAppCache = currentAppContext.packageManager.isInstantApp
            } else {
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    instantAppCache = true
                } catch (ignore: ClassNotFoundException) {
                    instantAppCache = false
                }
            }
            // Recorded only after instantAppCache has been set by one of the branches, so the pair
            // always describes the same context.
            appContext = currentAppContext
        }
        val cache = instantAppCache
        return cache!!
    }

    /**
     * Forwards to the callback's onCaptureQueueEmpty with the given session, which the platform
     * adds in API 26.
     */
    @JvmStatic
    fun CameraCaptureSession.StateCallback.notifyCaptureQueueEmpty(session: CameraCaptureSession) {
        onCaptureQueueEmpty(session)
    }

    /**
     * Each key in sparseArray is an autofill id, and each value is cast to AutofillValue. A value
     * of another type throws ClassCastException.
     */
    @JvmStatic
    fun p2.a_2.validateAutofillValues(sparseArray: SparseArray<*>) {
        // When nothing is registered in the tree, there is nothing to fill.
        if (b.a.isEmpty()) {
            return
        }
        for (i in 0 until sparseArray.size()) {
            val keyAt = sparseArray.keyAt(i)
            val autofillValue = sparseArray[keyAt] as AutofillValue
            when {
                autofillValue.isText -> {
                    val autofillTree = b
                    val text = autofillValue.textValue.toString()
                    // The text goes to the fill callback of the node registered under this id.
                    autofillTree.a[keyAt]?.onFill?.invoke(text)
                }
                autofillValue.isDate -> {
                    TODO("b/138604541: Add onFill() callback for date")
                }
                autofillValue.isList -> {
                    TODO("b/138604541: Add onFill() callback for list")
                }
                autofillValue.isToggle -> {
                    TODO("b/138604541:  Add onFill() callback for toggle")
                }
            }
        }
    }

    /**
     * Needs the delegate to act as a Context, because it is passed to
     * AppWidgetManager.getInstance. Returns false without asking the launcher when
     * isComponentEnabled fails, and otherwise returns whether the pin request was accepted.
     */
    @JvmStatic
    fun CabinetApplicationDelegate.requestPinWidget(providerClass: Class<*>): Boolean {
        if (!isComponentEnabled(providerClass)) {
            return false
        }
        val manager = AppWidgetManager.getInstance(this)
        val provider = ComponentName(this, providerClass)
        return manager.requestPinAppWidget(provider, null, null)
    }

    /**
     * Main-thread crash handler that was installed before showDebugNotification wrapped it, or
     * null until that function runs.
     */
    @JvmField
    var previousExceptionHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Id of the posted debug notification, or -1 before any has been shown.
     */
    @JvmField
    var debugNotificationId = -1

    /**
     * Posts an ongoing low-priority notification that opens DebugPanelActivity, then wraps the
     * main thread's uncaught-exception handler with DebugExceptionHandler.
     */
    @JvmStatic
    fun CabinetActivity.showDebugNotification() {
        // Channels exist only from API 26. Creating one with an existing id updates it instead of
        // adding a duplicate.
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "com.garmetor.common.debug.debug_notifications",
                "Debug instruments",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "SampleBroker debug instruments notifications"
            }
            getSystemService<NotificationManager>()?.createNotificationChannel(notificationChannel)
        }

        @Suppress("DEPRECATION")
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val notificationBuilder = androidx.core.app.NotificationCompat.Builder(
            this,
            "com.garmetor.common.debug.debug_notifications"
        ).apply {
            setSmallIcon(com.litefinance.cabinet.R.drawable.ic_device_android_24)
            setPriority(androidx.core.app.NotificationCompat.PRIORITY_LOW)
            // The title joins the app label and the version name with a comma. A missing
            // applicationInfo shows as the text null.
            setContentTitle("${packageInfo.applicationInfo?.loadLabel(packageManager)},${packageInfo.versionName}")
            setContentText("tap to open debug instruments")

            val intent = Intent(this@showDebugNotification, DebugPanelActivity::class.java)
            setContentIntent(
                PendingIntent.getActivity(
                    this@showDebugNotification,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            setAutoCancel(false)
            // Ongoing and not auto-cancelled, so the notification stays after a tap and cannot be
            // swiped away.
            setOngoing(true)
        }
        val notification = notificationBuilder.build()
        // The id is whole minutes since the epoch. Two calls within the same minute reuse it, so
        // the newer notification replaces the older one.
        debugNotificationId = (System.currentTimeMillis() / 1000 / 60).toInt()
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.notify(debugNotificationId, notification)
        // The current handler is captured before it is replaced, and DebugExceptionHandler
        // receives it together with the notification manager.
        Looper.getMainLooper().thread.run {
            val previousHandler = uncaughtExceptionHandler
            uncaughtExceptionHandler = DebugExceptionHandler(previousHandler, notificationManager)
            previousExceptionHandler = previousHandler
        }
    }

    /**
     * Builds a notification for a Notice on general_channel but does not post it; the caller gets
     * the built Notification.
     */
    @JvmStatic
    suspend fun Notice.showNotification(
        context: Context,
        albumCacheBuilderFactoryFactory: CabinetConfigFactory
    ): Notification {
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            val channel = NotificationChannel(
                "general_channel",
                context.getString(com.litefinance.cabinet.R.string.notifications),
                NotificationManager.IMPORTANCE_HIGH
            )
            context.getSystemService<NotificationManager>()?.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(context, "general_channel").apply {
            setContentTitle(title)
            setContentText(body)
            setSmallIcon(com.litefinance.cabinet.R.drawable.ic_litefinance_bulk_24)
            setAutoCancel(true)
            // The launch intent carries deep_link_value, which is the notice's own link for
            // DeepLink2 and dashboard for Generic. Any other Notice subtype throws
            // NoWhenBranchMatchedException.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
                when (this@showNotification) {
                    is DeepLink2 -> {
                        putExtra("deep_link_value", this@showNotification.deepLink)
                    }
                    is Generic -> {
                        putExtra("deep_link_value", "dashboard")
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // The notice id is the request code, so notices with different ids keep separate
            // pending intents. With FLAG_UPDATE_CURRENT, a repeated id replaces the extras of the
            // earlier intent.
            setContentIntent(
                PendingIntent.getActivity(
                    context,
                    id,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }

        // Without a summary the body appears in expanded text style. With one, the summary is
        // loaded as an image.
        if (summary == null) {
            builder.setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(body)
                    .setBigContentTitle(title)
            )
        } else {
            val imageLoader = albumCacheBuilderFactoryFactory.buildConfig()
            val imageContext = h_2(context).apply {
                this.c = summary
            }.a()
            val cacheEntry = imageLoader.b(imageContext)
            // An e_2 result leaves the notification without a picture or style. An o_2 result is
            // decoded from its field a and used as both the large icon and the expanded picture.
            when (cacheEntry) {
                is e_2 -> Unit
                is o_2 -> {
                    val bitmap = BitmapDecoder.decode(cacheEntry.a)
                    builder.setLargeIcon(bitmap)
                    builder.setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                            .setBigContentTitle(title)
                            .setSummaryText(body)
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return builder.build()
    }

    /**
     * A receiver of type e9.a_2 yields its own value a. Otherwise ordinal 0 of parentSize gives
     * Float.MIN_VALUE, the smallest positive float, ordinal 1 gives Float.MAX_VALUE, and any other
     * ordinal throws.
     */
    @JvmStatic
    fun cf_2.resolveFloatSize(
        parentSize: g_2
    ): Float {
        if (this is e9.a_2) {
            return this.a.toFloat()
        }
        return when (parentSize.ordinal) {
            0 -> Float.MIN_VALUE
            1 -> Float.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Same rules as resolveFloatSize but in Int. Here ordinal 0 gives Int.MIN_VALUE, which is
     * negative, while the float version returns a positive value.
     */
    @JvmStatic
    fun cf_2.resolveIntSize(
        parentSize: g_2
    ): Int {
        if (this is e9.a_2) {
            return this.a
        }
        return when (parentSize.ordinal) {
            0 -> Int.MIN_VALUE
            1 -> Int.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Maps a null or HARDWARE config to ARGB_8888 and returns every other config unchanged. For
     * example, RGB_565 stays RGB_565.
     */
    @JvmStatic
    fun Bitmap.Config?.sanitizeConfig(): Bitmap.Config {
        return if (this == null || (VERSION.SDK_INT >= VERSION_CODES.O && isHardwareConfig())) {
            Bitmap.Config.ARGB_8888
        } else {
            this
        }
    }
}
