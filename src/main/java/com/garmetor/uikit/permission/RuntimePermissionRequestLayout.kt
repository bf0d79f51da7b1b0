/*
 * Requests a list of runtime permissions when this composable enters composition and re-checks
 * their status after every system dialog result. Status goes from the launcher callback into
 * PermissionsState.update, then back through checkState into composition. When grantedPredicate
 * accepts the latest result, onPermissionGrant fires. Otherwise, once a check exists, content is
 * shown with a PermissionScope for retrying, opening settings or dismissing.
 */
package com.garmetor.uikit.permission

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.LocalAppLauncher
import com.garmetor.core.domain.permission.Permission
import com.garmetor.core.ui.compose.LocalActivity
import kotlinx.coroutines.runBlocking

@Composable
public fun RuntimePermissionRequestLayout(
    permissions: List<Permission>,
    onPermissionGrant: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable PermissionScope.() -> Unit,
    grantedPredicate: (PermissionsState.Result) -> Boolean = { it.allPermissionsGranted() },
) {
    val activity = LocalActivity.current
    val appLauncher = LocalAppLauncher.current

    val state = rememberPermissionState(permissions)

    val permissionLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = { state.update(activity) },
        )

    val result by state.checkState.collectAsState()

    LaunchedEffect(Unit) {
        permissionLauncher.launch(permissions.toAndroidPermissions())
    }

    // Restarts on every new result, so onPermissionGrant can fire again if another update arrives
    // while granted.
    LaunchedEffect(result) {
        if (grantedPredicate(result)) {
            onPermissionGrant()
        }
    }

    val scope =
        rememberPermissionsScope(
            permissionsState = state,
            appLauncher = appLauncher,
            onRequestPermissions = { permissions -> permissionLauncher.launch(permissions.toAndroidPermissions()) },
            onDismiss = onDismiss,
        )

    // Nothing renders before the first check returns, since the result map starts empty.
    if (result.results.isNotEmpty() && !grantedPredicate(result)) {
        scope.content()
    }
}

private fun PermissionsState.Result.allPermissionsGranted(): Boolean {
    // An empty map counts as not granted, because all() on no values would return true.
    results.values.ifEmpty { return false }

    return results.values.all { state -> state == Permission.State.Granted }
}

@Composable
private fun rememberPermissionsScope(
    permissionsState: PermissionsState,
    appLauncher: AppLauncher,
    onRequestPermissions: (List<Permission>) -> Unit,
    onDismiss: () -> Unit,
): PermissionScope {
    // No keys are given, so the object keeps the first launcher and lambdas passed in.
    return remember {
        object : PermissionScope {
            override val state: PermissionsState = permissionsState

            override fun requestPermissions(permissions: List<Permission>) {
                onRequestPermissions(permissions)
            }

            override fun openSettings() {
                // Bridges the suspend call into this plain method, blocking the caller until it
                // returns.
                runBlocking {
                    appLauncher.openSettings()
                }
            }

            override fun dismiss() {
                onDismiss()
            }
        }
    }
}

/**
 * Flattens in list order and keeps duplicates: A(x, y) and B(y) give [x, y, y].
 */
public fun List<Permission>.toAndroidPermissions(): Array<String> {
    return fold(mutableListOf<String>()) { acc, permission ->
        acc.apply {
            acc += permission.androidPermissions
        }
    }
        .toTypedArray()
}
