/*
 * Narrows a flow of per-document upload info maps to the info for one document. Each collect wraps
 * the downstream collector in UploadDocumentInfoFlowCollector, which does the lookup for every
 * emitted map.
 */
package com.garmetor.jaldalia.feature.profile.data

import com.garmetor.common.feature.profile.domain.entity.Document
import com.garmetor.common.feature.profile.domain.entity.UploadDocumentInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UploadDocumentInfoFlow(
    private val upstream: Flow<Map<Document, UploadDocumentInfo>>,
    private val document: Document,
) : Flow<UploadDocumentInfo?> {
    override suspend fun collect(collector: FlowCollector<UploadDocumentInfo?>) {
        upstream.collect(UploadDocumentInfoFlowCollector(collector, document))
    }
}
