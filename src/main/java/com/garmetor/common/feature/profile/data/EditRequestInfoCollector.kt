/*
 * Narrows each emitted map of edit-request info lists down to the one list stored under a single
 * type key.
 */
package com.garmetor.common.feature.profile.data

import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo

import kotlinx.coroutines.flow.FlowCollector

class EditRequestInfoCollector(
    private val downstream: FlowCollector<List<EditRequestInfo>>,
    private val type: String
) : FlowCollector<Map<String, List<EditRequestInfo>>> {

    override suspend fun emit(value: Map<String, List<EditRequestInfo>>) {
        // When the type has no entry in the map, an empty list is emitted rather than null.
        downstream.emit(value[type] ?: emptyList())
    }
}
