/*
 * For each upstream map, emits the list stored under its type to the downstream collector, or an
 * empty list when the map has no entry for that type.
 */
package com.garmetor.jaldalia.feature.profile.data

import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo

import kotlinx.coroutines.flow.FlowCollector

internal class EditRequestInfoFlowCollector(
    private val downstream: FlowCollector<List<EditRequestInfo>>,
    private val type: String,
) : FlowCollector<Map<String, List<EditRequestInfo>>> {
    override suspend fun emit(value: Map<String, List<EditRequestInfo>>) =
        downstream.emit(value[type].orEmpty())
}
