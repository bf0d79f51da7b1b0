/*
 * Wraps an upstream flow of edit-request info grouped by type and exposes only one type's list,
 * wrapping each collector in EditRequestInfoCollector to pick that entry.
 */
package com.garmetor.common.feature.profile.data

import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditRequestInfoFlow(
    private val upstream: Flow<Map<String, List<EditRequestInfo>>>,
    private val type: String
) : Flow<List<EditRequestInfo>> {

    override suspend fun collect(collector: FlowCollector<List<EditRequestInfo>>) {
        // Each collect call starts its own collection of the upstream flow.
        upstream.collect(EditRequestInfoCollector(collector, type))
    }
}
