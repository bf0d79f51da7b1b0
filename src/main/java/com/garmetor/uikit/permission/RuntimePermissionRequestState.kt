/*
 * Re-checks permissions whenever the screen resumes. rememberPermissionState keeps one
 * PermissionsState per permission list and attaches a lifecycle observer. On each ON_RESUME, that
 * observer calls update with the current activity unless every recorded result is Granted.
 * shouldShowRationale wraps ActivityCompat for an activity.
 */
package com.garmetor.uikit.permission

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.garmetor.core.domain.permission.Permission
import com.garmetor.core.ui.compose.LocalActivity

@Suppress("ComplexMethod")
@Composable
fun PermissionsLifecycleCheckerEffect(state: PermissionsState) {
    val currentActivity = LocalActivity.current
    // Keyed on state, so the observer and the activity it captured are rebuilt only for a new
    // state instance.
    val lifecycleObserver = remember(state) {
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // With no results, all() is true, so nothing is updated.
                val results = state.checkState.value.results.values
                when {
                    // All permissions are granted
                    results.all { it == Permission.State.Granted } -> Unit
                    // Else return to RequestPermissions stage to process new permission
                    else -> state.update(currentActivity)
                }
            }
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // When the lifecycle or observer changes, onDispose removes the old observer before the new
    // one is added.
    DisposableEffect(lifecycle, lifecycleObserver) {
        lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycle.removeObserver(lifecycleObserver)
        }
    }
}

@Composable
fun rememberPermissionState(permissions: List<Permission>): PermissionsState {
    val permissionsState = remember(permissions) {
        PermissionsState(permissions)
    }
    PermissionsLifecycleCheckerEffect(permissionsState)
    return permissionsState
}

fun Activity.shouldShowRationale(permission: String): Boolean =
    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
