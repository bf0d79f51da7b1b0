/*
 * Holds the latest grant status for a fixed list of permissions and publishes it as a read-only
 * StateFlow. Each update call checks every Android permission string behind each Permission and
 * folds those into one state per Permission. Until update runs, the flow holds an empty map.
 */
package com.garmetor.uikit.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.core.content.ContextCompat
import com.garmetor.core.domain.permission.Permission
import com.garmetor.core.domain.permission.anyOf
import com.garmetor.core.domain.randomUuid
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Stable
public class PermissionsState(public val permissions: List<Permission>) {

    private val stateFlow = MutableStateFlow(value = Result())

    public val checkState: StateFlow<Result> = stateFlow.asStateFlow()

    private fun check(permission: Permission, activity: Activity): Permission.State {
        val states = permission.androidPermissions.map { permissionString ->
            val isGranted = ContextCompat.checkSelfPermission(activity, permissionString) ==
                    PackageManager.PERMISSION_GRANTED

            val isRationale = activity.shouldShowRationale(permissionString)

            // Granted wins over rationale, and a non-granted string with no rationale to show
            // counts as permanently denied.
            when {
                isGranted -> Permission.State.Granted
                isRationale -> Permission.State.Denied
                else -> Permission.State.DeniedPermanently
            }
        }
        return states.anyOf()
    }

    public fun update(activity: Activity) {
        // The whole map is rebuilt on every call rather than patched.
        stateFlow.value = Result(
            permissions.associateWith { permission ->
                check(permission, activity)
            },
        )
    }

    /**
     * Equality includes id, so two updates with identical results still differ, the StateFlow
     * emits again, and keyed effects rerun.
     */
    @Immutable
    public data class Result(
        val results: Map<Permission, Permission.State> = emptyMap(),
        val id: String = randomUuid(), // Required to send the same update twice
    )
}
