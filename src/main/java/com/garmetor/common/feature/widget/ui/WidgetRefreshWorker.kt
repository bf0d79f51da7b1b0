/*
 * Background job that refreshes one widget. It reads the widget id and a user-triggered flag from
 * its input data, gets the widget registry from the service locator, finds the widget's catalog
 * entry and asks that entry's runtime to update.
 */
package com.garmetor.common.feature.widget.ui

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.ui.widgets.ServiceLocator
import widgets.WidgetRegistry
import java.util.concurrent.CancellationException

class WidgetRefreshWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // A missing id, registry or catalog entry returns failure, so the job is not retried.
        val id = inputData.getString("widget_id") ?: return Result.failure()
        val fromUser = inputData.getBoolean("from_user", false)

        val widgetRegistry = ServiceLocator.get(applicationContext, WidgetRegistry::class.java)
            ?: return Result.failure()

        val entry = widgetRegistry.cabinetWidgetCatalog.find(id) ?: return Result.failure()

        return try {
            entry.runtime().update(forceRefresh = fromUser)
            Result.success()
        } catch (ce: CancellationException) {
            throw ce
        } catch (_: Exception) {
            Result.retry()
        }
    }
}
