/*
 * Checks and requests Android runtime permissions through the current activity and broadcasts
 * every outcome as a list of RequestPermissionsResult on one shared flow. check answers at once
 * and also emits its answer, while requestPermissions only opens the system dialog. That answer
 * reaches collectors only after the activity forwards its own onRequestPermissionsResult to this
 * class. One instance is kept per ForegroundScope.
 */
package com.garmetor.common.feature.permission

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garmetor.common.feature.permission.entity.Permission
import com.garmetor.common.feature.permission.entity.Permission.State
import com.garmetor.common.feature.permission.entity.RequestPermissionsResult
import com.garmetor.core.domain.di.ForegroundScope
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import me.tatarka.inject.annotations.Inject

@SingleIn(ForegroundScope::class)
class PermissionAdapter @Inject constructor(
    @ActivityContext private val activity: Activity,
) {

    /**
     * There is no replay, so a collector that subscribes later misses earlier lists. tryEmit drops
     * a list when no one collects, or when three lists already wait for a slow collector.
     */
    private val _requestPermissionsResult = MutableSharedFlow<List<RequestPermissionsResult>>(
        extraBufferCapacity = 3,
    )
    val requestPermissionsResult: Flow<List<RequestPermissionsResult>> = _requestPermissionsResult

    /**
     * A granted result gives Granted, and a refusal the system would still explain gives Denied.
     * Anything else gives DeniedPermanently, including a permission never asked yet, because the
     * rationale flag is false then too.
     */
    private fun defineRequestPermissionState(
        name: String,
        grantResult: Int,
    ): State {
        return if (grantResult == PackageManager.PERMISSION_GRANTED) {
            State.Granted
        } else if (shouldShowRationale(name)) {
            State.Denied
        } else {
            State.DeniedPermanently
        }
    }

    private fun shouldShowRationale(name: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, name)
    }

    fun check(permission: Permission): State {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices report
        // Granted without asking the system.
        val permissionState = if (
            permission == Permission.Notifications &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        ) {
            State.Granted
        } else {
            defineRequestPermissionState(
                name = permission.androidName,
                grantResult = ContextCompat.checkSelfPermission(activity, permission.androidName),
            )
        }

        _requestPermissionsResult.tryEmit(listOf(RequestPermissionsResult(permission, permissionState)))

        return permissionState
    }

    fun onRequestPermissionsResult(permissions: Array<out String>, grantResults: IntArray) {
        // zip pairs names and results by index, and names matching no Permission entry are
        // dropped. An empty callback still emits an empty list.
        val requestPermissionsResultList = permissions.zip(grantResults.toList())
            .mapNotNull { (name, grantResult) ->
                Permission.entries
                    .firstOrNull { it.androidName == name }
                    ?.let { permission ->
                        RequestPermissionsResult(
                            permission = permission,
                            state = defineRequestPermissionState(
                                name = name,
                                grantResult = grantResult,
                            )
                        )
                    }
            }

        _requestPermissionsResult.tryEmit(requestPermissionsResultList)
    }

    fun requestPermissions(permissions: List<Permission>) {
        ActivityCompat.requestPermissions(
            activity,
            permissions.map { it.androidName }.toTypedArray(),
            PERMISSION_REQUEST_CODE,
        )
    }
}
