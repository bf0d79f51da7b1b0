/*
 * Forwards, from each batch of permission results, just the camera result to a wrapped downstream
 * collector.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.permission.entity.Permission
import com.garmetor.common.feature.permission.entity.RequestPermissionsResult

import kotlinx.coroutines.flow.FlowCollector

internal class CameraPermissionCollector(
    private val downstream: FlowCollector<@JvmSuppressWildcards RequestPermissionsResult?>,
) : FlowCollector<@JvmSuppressWildcards List<RequestPermissionsResult>> {

    override suspend fun emit(value: List<@JvmSuppressWildcards RequestPermissionsResult>) {
        // The first camera match wins; batches without one emit nothing, so downstream never gets
        // null here.
        value
            .firstOrNull { result -> result.permission == Permission.Camera }
            ?.let { downstream.emit(it) }
    }
}
