/*
 * Receiver for permission request content, exposing checked state plus re-request, settings and
 * dismiss actions.
 */
package com.garmetor.uikit.permission

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.permission.Permission

@Stable
interface PermissionScope {

    val state: PermissionsState

    fun requestPermissions(permissions: List<Permission>)

    fun openSettings()

    fun dismiss()
}
