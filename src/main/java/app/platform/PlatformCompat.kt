/*
 * Wraps platform calls behind API-level checks, reads feature flags for Compose, and formats dates
 * for date picker text. The composable flag helpers look up a default state first. They use it as
 * the initial value while collecting the live flag flow, so the UI recomposes when the flag
 * changes. The date formatters use a g0_2 pattern on API 24 and later and a style-based format
 * below that. formatShortDate falls back to formatAbbrevDate when field 1 of the two g0_2 results
 * differs. The locale helpers turn a LocaleSet into a LocaleList, and readLocaleSettings turns a
 * Configuration into a SystemConfiguration.
 */
package app.platform

import android.app.job.JobParameters
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.media.AudioRecord
import android.media.AudioTimestamp
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.text.format.DateUtils
import android.view.PixelCopy
import android.view.Surface
import android.view.SurfaceView
import android.view.inputmethod.EditorInfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import app.config2.LocaleConfiguration
import app.config2.SystemConfiguration
import app.locale.LocaleSet
import app.text.StyledTextPaint
import app.util3.CollectionUtils
import features.config.LocalFeatureConfiguration
import features.config.DefaultFeatureConfiguration
import featureflags.ChallengeFeatureKey
import featureflags.FeatureKey
import featureflags.FlagState

import com.google.android.material.datepicker.g0_2
import com.litefinance.cabinet.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import java.util.stream.IntStream

import pixelcopy.PixelCopyCallback

import streams.StreamSource

object PlatformCompat {

    /**
     * Shows [content] only while the feedback feature is enabled.
     */
    @Composable
    fun FeedbackGate(content: @Composable () -> Unit) {
        // A key that has no default entry counts as Disabled, and that default is shown until the
        // flow emits its first value.
        val defaultFeatureValue =
            DefaultFeatureConfiguration.featureStates.getOrDefault(FeatureKey.Feedback, FlagState.Disabled) == FlagState.Enabled
        val enabled = LocalFeatureConfiguration.current
            .observeAllSources(FeatureKey.Feedback)
            .collectAsState(defaultFeatureValue).value
        // When the flag is off, content is not composed at all, so none of its state survives.
        if (enabled) {
            content()
        }
    }

    /**
     * Both stream helpers pass s to StreamSource unchanged and return its stream.
     */
    fun chars(s: CharSequence): IntStream {
        return StreamSource.chars(s);
    }

    fun codePoints(s: CharSequence): IntStream {
        return StreamSource.codePoints(s);
    }

    /**
     * This reads the flag in the same way as FeedbackGate but returns the flag value, so it must
     * be called from composable code.
     */
    @Composable
    fun isPreviousChallengeRatingsEnabled(): Boolean {
        val defaultFeatureValue =
            DefaultFeatureConfiguration.featureStates.getOrDefault(ChallengeFeatureKey.PreviousChallengeRatings, FlagState.Disabled) == FlagState.Enabled
        return LocalFeatureConfiguration.current
            .observeAllSources(ChallengeFeatureKey.PreviousChallengeRatings)
            .collectAsState(defaultFeatureValue).value
    }

    fun formatShortDate(value: Long): String {
        val year11 = 1;
        val today = g0_2.f();
        val calendar = g0_2.g(null).apply {
            timeInMillis = value;
        };
        return if(today.get(year11) == calendar.get(year11)) {
            val locale = Locale.getDefault();
            if(Build.VERSION.SDK_INT >= 24) {
                // This return leaves the whole function, skipping the pattern editing below.
                return g0_2.c("MMMd", locale).format(Date(value));
            }
            // The cast throws ClassCastException if g0_2.e returns a format that is not a
            // SimpleDateFormat.
            val format = g0_2.e(2, locale) as SimpleDateFormat;
            var inputPattern = format.toPattern();
            val month = g0_2.b(1, 0, inputPattern, "yY");
            // If month is not inside the pattern, the pattern is applied unchanged.
            if(month < inputPattern.length) {
                val day = g0_2.b(1, month, inputPattern, "EMd");
                // Strip the year together with its separators from the pattern
                inputPattern = inputPattern.replace(inputPattern.substring(g0_2.b(-1, month, inputPattern, if(day < inputPattern.length) "EMd," else "EMd") + 1, day), " ").trim { it <= ' ' };
            }
            format.applyPattern(inputPattern);
            format.format(Date(value));
        } else {
            formatAbbrevDate(value);
        };
    }

    fun formatDateDescription(context: Context, timeInMillis: Long, isToday: Boolean, isStart: Boolean, isEnd: Boolean): String {
        var current: String;
        val year11 = 1;
        val today = g0_2.f();
        val calendar = g0_2.g(null);
        calendar.timeInMillis = timeInMillis;
        // On API 24 and later, the skeleton includes "y" only for other years. Below API 24, both
        // branches produce the same g0_2.e(0, locale) output.
        current = if(today.get(year11) == calendar.get(year11)) {
            val locale = Locale.getDefault();
            if(Build.VERSION.SDK_INT >= 24) {
                g0_2.c("MMMMEEEEd", locale).format(Date(timeInMillis));
            } else {
                g0_2.e(0, locale).format(Date(timeInMillis));
            };
        } else {
            val locale = Locale.getDefault();
            if(Build.VERSION.SDK_INT >= 24) {
                g0_2.c("yMMMMEEEEd", locale).format(Date(timeInMillis));
            } else {
                g0_2.e(0, locale).format(Date(timeInMillis));
            };
        };
        // The wrappers nest: the today template wraps the date, and then the start or end template
        // wraps that result. For example, with isToday and isStart both true, the start
        // description contains the today description.
        if(isToday) {
            current = String.format(context.getString(R.string.mtrl_picker_today_description), current);
        }
        // Start takes priority, so the end template is used only when isStart is false.
        if(isStart) {
            current = String.format(context.getString(R.string.mtrl_picker_start_date_description), current);
        } else if(isEnd) {
            current = String.format(context.getString(R.string.mtrl_picker_end_date_description), current);
        }
        return current;
    }

    fun readTimestamp(audioRecord: AudioRecord, outTimestamp: AudioTimestamp): Int {
        // A timebase of 0 selects AudioTimestamp.TIMEBASE_MONOTONIC, and the call returns the
        // status code from getTimestamp.
        return audioRecord.getTimestamp(outTimestamp, 0);
    }

    fun getTriggeredAuthorities(jobParameters: JobParameters): Array<String>? {
        return jobParameters.getTriggeredContentAuthorities();
    }

    fun getTriggeredUris(jobParameters: JobParameters): Array<Uri>? {
        return jobParameters.getTriggeredContentUris();
    }

    fun formatMonthYear(value: Long): String {
        val year1: String;
        return if(Build.VERSION.SDK_INT >= 24) {
            val locale = Locale.getDefault();
            year1 = "yMMMM";
            g0_2.c(year1, locale).format(Date(value));
        } else {
            // Below API 24, DateUtils formats the value with a null context and a fixed flag
            // value.
            DateUtils.formatDateTime(null, value, 8228);
        };
    }

    /**
     * formatShortDate also calls this for dates whose field 1 differs from the current one.
     */
    fun formatAbbrevDate(value: Long): String {
        val locale = Locale.getDefault();
        return if(Build.VERSION.SDK_INT >= 24) {
            g0_2.c("yMMMd", locale).format(Date(value));
        } else {
            g0_2.e(2, locale).format(Date(value));
        };
    }

    fun isDeviceProtected(context: Context): Boolean {
        return context.isDeviceProtectedStorage();
    }

    fun notifyBufferLost(captureBufferLostListenerCompat: CameraCaptureSession.CaptureCallback, cameraCaptureSession: CameraCaptureSession, captureRequest: CaptureRequest, target: Surface, frameNumber: Long) {
        captureBufferLostListenerCompat.onCaptureBufferLost(cameraCaptureSession, captureRequest, target, frameNumber);
    }

    fun copyViewToBitmap(surfaceView: SurfaceView, bitmapDst: Bitmap, pixelCopyListener: PixelCopyCallback, listenerThread: Handler) {
        // The copy result is delivered to pixelCopyListener on the thread of listenerThread, not
        // on the caller's thread.
        PixelCopy.request(surfaceView, bitmapDst, pixelCopyListener, listenerThread);
    }

    fun registerDefaultNetwork(connectivityManager: ConnectivityManager, networkCallback: ConnectivityManager.NetworkCallback) {
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    fun setHintLocales(editorInfo: EditorInfo, hintLocales: LocaleSet) {
        // An empty set clears the editor's hint locales to null instead of setting an empty
        // LocaleList.
        if(hintLocales == LocaleSet.Empty) {
            editorInfo.hintLocales = null;
            return;
        }
        // The locales keep the order of the LocaleSet, so the first entry becomes the preferred
        // hint.
        val localeArray = hintLocales.map { it.locale }.toTypedArray();
        editorInfo.hintLocales = LocaleList(*localeArray);
    }

    fun setTextLocales(paint: StyledTextPaint, textLocales: LocaleSet) {
        val localeArray = textLocales.map { it.locale }.toTypedArray();
        paint.setTextLocales(LocaleList(*localeArray));
    }

    @Suppress("DEPRECATION")
    fun readLocaleSettings(configuration: Configuration): SystemConfiguration {
        // The value is masked with the uiMode night bits and compared against the night-yes value,
        // so "not set" and "no" both give false.
        val isNightModeSetToYes = (configuration.uiMode and 0x30) == 32;
        val primary = Build.VERSION.SDK_INT >= 24;
        // API 24 and later use the first locale in the list; earlier versions use the single
        // deprecated locale field.
        val currentLocale = if(primary) {
            configuration.locales.get(0);
        } else {
            configuration.locale;
        };
        // The comma-joined language tags are split and each tag is parsed again. For example,
        // "en-US,fr-FR" gives two Locale objects in that order.
        val secondaryLocales = CollectionUtils.getLocales(configuration).locales.toLanguageTags().split(",").map(Locale::forLanguageTag);
        return SystemConfiguration(isNightModeSetToYes, LocaleConfiguration(currentLocale, secondaryLocales));
    }

}
