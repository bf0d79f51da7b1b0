/*
 * For each upstream map, emits the upload info stored for its document, or null when the map has
 * no entry for it, so downstream gets one value per map.
 */
package com.garmetor.jaldalia.feature.profile.data

import com.garmetor.common.feature.profile.domain.entity.Document
import com.garmetor.common.feature.profile.domain.entity.UploadDocumentInfo

import kotlinx.coroutines.flow.FlowCollector

internal class UploadDocumentInfoFlowCollector(
    private val downstream: FlowCollector<UploadDocumentInfo?>,
    private val document: Document,
) : FlowCollector<Map<Document, UploadDocumentInfo>> {
    override suspend fun emit(value: Map<Document, UploadDocumentInfo>) =
        downstream.emit(value[document])
}
