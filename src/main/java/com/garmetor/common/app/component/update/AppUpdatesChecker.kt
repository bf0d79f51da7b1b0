/*
 * Asks the Play app update service for update info on the main thread and, when an immediate
 * update is allowed and critical, starts the immediate update flow. The flow's result goes to an
 * activity result launcher that is registered when the checker is built, so the checker must be
 * created before the activity is started. Each checkUpdates call starts its own coroutine in the
 * shared scope. unregister releases the launcher.
 */
package com.garmetor.common.app.component.update

import android.app.Activity
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Stable
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onSuccess
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability
import com.garmetor.core.translations.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Checks app update availability and launches an immediate update flow
 * when the update has critical priority.
 */
@Stable
class AppUpdatesChecker(
    context: ComponentActivity,
) {

    private val appUpdateManager = AppUpdateManagerFactory.create(context)
    /**
     * SupervisorJob keeps one failed check from cancelling the scope, so later checkUpdates calls
     * can still launch.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    // Shows an error toast when the update flow did not finish successfully
    private val launcher = context.registerForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
        callback = { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                Toast.makeText(
                    context.applicationContext,
                    R.string.unknown_error,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    )

    fun checkUpdates(): Job = scope.launch {
        // Any failure from the update info request becomes an Err; apart from cancellation,
        // failures are then dropped, because only the success branch is handled.
        val result: Result<AppUpdateInfo, Throwable> = try {
            Ok(appUpdateManager.appUpdateInfo.await())
        } catch (e: Throwable) {
            Err(e)
        }
        // cancellation must propagate instead of being treated as a failure
        if (result is Err && result.error is CancellationException) {
            throw result.error
        }
        result
            .onSuccess { appUpdateInfo ->
                val isUpdateStateAcceptable =
                    appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
                        appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                // An IMMEDIATE update must be allowed and have priority of at least 5; for
                // example, priority 4 starts no flow even when an update is available.
                val isUpdatePriorityAcceptable = appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE) &&
                    (appUpdateInfo.updatePriority() >= APP_UPDATE_PRIORITY_CRITICAL)
                // Both checks must pass, so an update already in progress by developer trigger and
                // with priority 5 also starts the immediate flow.
                if (isUpdateStateAcceptable and isUpdatePriorityAcceptable) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        launcher,
                        AppUpdateOptions.newBuilder(IMMEDIATE).build()
                    )
                }
            }
    }

    fun unregister() {
        launcher.unregister()
    }
}

/**
 * Play update priorities run from 0 to 5, so only the highest value counts as critical.
 */
private const val APP_UPDATE_PRIORITY_CRITICAL = 5
