package app.ui.widgets

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.garmetor.common.feature.widget.ui.WidgetRefreshWorker
import java.util.concurrent.TimeUnit

/**
 * Schedules widget refresh work.
 */
object WidgetRefreshScheduler {
    /**
     * Builds the constraints shared by both refresh paths: a connected network; only the
     * battery-not-low flag differs between callers.
     */
    fun buildConstraints(requiresBatteryNotLow: Boolean): Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .setRequiresBatteryNotLow(requiresBatteryNotLow)
        .build()

    /**
     * One-time refresh of one widget. A refresh the user asked for (force) drops the battery-not-low
     * requirement; any other refresh keeps it.
     */
    fun enqueueImmediateRefresh(context: Context, widgetKey: String, force: Boolean) {
        val request = OneTimeWorkRequest.Builder(WidgetRefreshWorker::class.java)
            .setInputData(workDataOf("widget_id" to widgetKey, "from_user" to force))
            .setConstraints(buildConstraints(requiresBatteryNotLow = !force))
            .build()
        // Example: widget id "7" gives "widget_7_immediate". This name differs from the periodic one,
        // so the one-time and periodic work of a widget never share a name; a new request replaces
        // one still waiting.
        WorkManager.getInstance(context)
            .enqueueUniqueWork("widget_${widgetKey}_immediate", ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * Refreshes a widget every 15 minutes, the shortest interval WorkManager allows; the flex
     * equals the interval.
     */
    fun enqueuePeriodicRefresh(context: Context, widgetId: String) {
        val request = PeriodicWorkRequest.Builder(WidgetRefreshWorker::class.java, 15, TimeUnit.MINUTES)
            .setInputData(workDataOf("widget_id" to widgetId))
            // Periodic refresh never requires battery-not-low, whatever the source.
            .setConstraints(buildConstraints(requiresBatteryNotLow = false))
            .build()
        // Example: widget id "7" gives "widget_7_periodic".
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork("widget_${widgetId}_periodic", ExistingPeriodicWorkPolicy.UPDATE, request)
    }
}
