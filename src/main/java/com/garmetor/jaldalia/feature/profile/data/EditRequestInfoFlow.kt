/*
 * Narrows a flow of edit-request info lists keyed by type to the list for one type. Each collect
 * wraps the downstream collector in EditRequestInfoFlowCollector, which does the lookup for every
 * emitted map.
 */
package com.garmetor.jaldalia.feature.profile.data

import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EditRequestInfoFlow(
    private val upstream: Flow<Map<String, List<EditRequestInfo>>>,
    private val type: String,
) : Flow<List<EditRequestInfo>> {
    override suspend fun collect(collector: FlowCollector<List<EditRequestInfo>>) {
        upstream.collect(EditRequestInfoFlowCollector(collector, type))
    }
}
