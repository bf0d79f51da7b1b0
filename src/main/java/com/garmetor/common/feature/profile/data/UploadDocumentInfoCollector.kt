/*
 * Picks out the value for one document from each emitted map keyed by document and forwards it
 * downstream.
 */
package com.garmetor.common.feature.profile.data

import com.garmetor.common.feature.profile.domain.entity.Document

import kotlinx.coroutines.flow.FlowCollector

class UploadDocumentInfoCollector<T>(
    private val downstream: FlowCollector<T?>,
    private val document: Document
) : FlowCollector<Map<Document, T>> {

    override suspend fun emit(value: Map<Document, T>) {
        // Emits null when the map has no entry for this document, which is why downstream accepts
        // T?.
        downstream.emit(value[document])
    }
}
