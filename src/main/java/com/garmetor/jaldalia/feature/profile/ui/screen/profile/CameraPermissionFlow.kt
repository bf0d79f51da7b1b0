/*
 * Narrows a flow of permission-result batches to single camera results. Each collection collects
 * the upstream once, through a CameraPermissionCollector that wraps the downstream collector.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import com.garmetor.common.feature.permission.entity.RequestPermissionsResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CameraPermissionFlow(
    private val upstream: Flow<List<RequestPermissionsResult>>,
) : Flow<RequestPermissionsResult> {
    override suspend fun collect(collector: FlowCollector<RequestPermissionsResult>) {
        upstream.collect(CameraPermissionCollector(collector))
    }
}
