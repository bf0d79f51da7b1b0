/*
 * Looks through the activity manager's processes in error state for a not-responding entry with
 * this app's uid. It then snapshots the main thread's stack and, when that stack passes through
 * SDK classes, writes an AnrReport crash-log record to a cache file named from the current second.
 * lastStack carries the last written stack between calls, so the same stack is not written twice
 * in a row.
 */
package app.anr

import android.app.ActivityManager
import android.content.pm.PackageManager
import android.os.Looper
import androidx.camera.core.processing.i_2
import app.crashlog.CrashLogInfo
import app.crashlog.CrashLogType
import app.ui2.LogFileReader
import app.upload.AppContextProvider
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {
    @JvmField
    val uid = android.os.Process.myUid()
    @JvmField
    val worker: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    @JvmField
    var lastStack = ""
    @JvmField
    val task = i_2(2)

    fun reportAnrs(am: ActivityManager) {
        // A null list, meaning no process is in error, makes the whole call do nothing.
        am.processesInErrorState?.let { errors ->
            for (e in errors) {
                if (e.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && e.uid == uid) {
                    // The stack is taken from this process's main thread at call time, not from
                    // the error entry.
                    val mainThread = Looper.getMainLooper().thread
                    val traces = mainThread
                        .stackTrace.map { it.toString() }.let { JSONArray(it).toString() }

                    // A stack identical to the last report is skipped, so repeated calls that see
                    // the same stack write only one file.
                    if (traces == lastStack) continue

                    // Report only stacks that pass through SDK code, except its codeless and suggested-events touch handlers.
                    for (it in mainThread.stackTrace) {
                        if (
                            (it.className.startsWith("com.facebook") ||
                            it.className.startsWith("com.meta")) &&
                            !(
                                (
                                    it.className.startsWith("com.facebook.appevents.codeless") ||
                                    it.className.startsWith("com.facebook.appevents.suggestedevents")
                                ) &&
                                (
                                    it.methodName.startsWith("onClick") ||
                                    it.methodName.startsWith("onItemClick") ||
                                    it.methodName.startsWith("onTouch")
                                )
                            )
                        ) {
                            // Set before the validity check, so a stack whose record fails isValid
                            // still counts as reported.
                            lastStack = traces
                            var crashInfo = CrashLogInfo()
                            crashInfo.type = CrashLogType.AnrReport
                            val context = AppContextProvider.get()
                            val packageName = context.packageName
                            val versionName = try {
                                context.packageManager.getPackageInfo(packageName, 0)?.versionName
                            } catch (ignore: PackageManager.NameNotFoundException) {
                                null
                            }
                            crashInfo.versionName = versionName
                            crashInfo.shortMsg = e.shortMsg
                            crashInfo.stack = traces
                            // The time is in seconds, not milliseconds: 1700000000123 becomes
                            // 1700000000, giving anr_log_1700000000.json, so two reports in the
                            // same second share one name.
                            val timestamp = System.currentTimeMillis() / 1000
                            crashInfo.timestamp = timestamp
                            val fileName = StringBuffer("anr_log_").append(timestamp.toString()).append(".json").toString()
                            crashInfo.fileName = fileName
                            if (crashInfo.isValid) {
                                LogFileReader.writeCacheFile(fileName, crashInfo.toString());
                            }
                            // Stops at the first matching frame, so each error entry writes at
                            // most one file.
                            break
                        }
                    }
                }
            }
        }
    }
}
