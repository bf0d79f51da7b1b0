// Stand-in for Play in-app updates (com.google.android.play:app-update, an AAR that no registry here
// serves): with no store on the device, the installed version is the one the store knows, so the
// update info says no update is available and no update flow starts.
package com.google.android.play.core.appupdate

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateInfo internal constructor(
    private val packageName: String,
    private val availableVersionCode: Int,
    private val availability: Int,
) {
    fun packageName(): String = packageName
    fun availableVersionCode(): Int = availableVersionCode
    fun updateAvailability(): Int = availability
    fun updatePriority(): Int = 0
    fun isUpdateTypeAllowed(appUpdateType: Int): Boolean = availability == UpdateAvailability.UPDATE_AVAILABLE
}

class AppUpdateOptions private constructor(val appUpdateType: Int) {
    class Builder internal constructor(private val type: Int) {
        fun build() = AppUpdateOptions(type)
    }

    companion object {
        @JvmStatic
        fun newBuilder(appUpdateType: Int) = Builder(appUpdateType)

        @JvmStatic
        fun defaultOptions(appUpdateType: Int) = AppUpdateOptions(appUpdateType)
    }
}

class AppUpdateManager internal constructor(private val context: Context) {
    val appUpdateInfo: Task<AppUpdateInfo>
        get() {
            @Suppress("DEPRECATION")
            val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            return Tasks.forResult(AppUpdateInfo(context.packageName, installed, UpdateAvailability.UPDATE_NOT_AVAILABLE))
        }

    /** Returns whether an update flow started: with no store to run one, none does. */
    fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        options: AppUpdateOptions,
    ): Boolean = false
}

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context) = AppUpdateManager(context.applicationContext ?: context)
}
