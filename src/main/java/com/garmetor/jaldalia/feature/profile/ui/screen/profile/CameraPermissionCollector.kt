/*
 * Forwards from each batch of permission results only the camera result to the wrapped collector.
 * A batch with no camera entry emits nothing downstream.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import com.garmetor.common.feature.permission.entity.Permission
import com.garmetor.common.feature.permission.entity.RequestPermissionsResult

import kotlinx.coroutines.flow.FlowCollector

internal class CameraPermissionCollector(
    private val collector: FlowCollector<RequestPermissionsResult>,
) : FlowCollector<List<RequestPermissionsResult>> {
    override suspend fun emit(value: List<RequestPermissionsResult>) {
        // If a batch holds several camera entries, only the first is forwarded.
        val desiredPermission = value.find { it.permission == Permission.Camera }
        if (desiredPermission != null) collector.emit(desiredPermission)
    }
}
