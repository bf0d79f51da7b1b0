/*
 * Wraps a flow of permission-result batches as a flow of camera results, filtering each batch
 * through CameraPermissionCollector.
 */
package com.garmetor.common.feature.finances.ui.deposit

import com.garmetor.common.feature.permission.entity.RequestPermissionsResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class CameraPermissionFlow(
    private val source: Flow<List<@JvmSuppressWildcards RequestPermissionsResult>>
) : Flow<@JvmSuppressWildcards RequestPermissionsResult?> {
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards RequestPermissionsResult?>) {
        // Each collect call starts its own collection of source.
        source.collect(CameraPermissionCollector(collector))
    }
}
