package com.garmetor.common.feature.profile.data

import com.garmetor.common.feature.profile.domain.entity.Document
import com.garmetor.common.feature.profile.domain.entity.UploadDocumentInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collecting this flow collects the wrapped flow again, and each element goes through
 * UploadDocumentInfoCollector with the same document; only non-null results are emitted.
 */
class UploadDocumentInfoFlow(
  private val flow: Flow<Map<Document, UploadDocumentInfo>>,
  private val document: Document
) : Flow<UploadDocumentInfo> {
  override suspend fun collect(collector: FlowCollector<UploadDocumentInfo>) {
    flow.collect(UploadDocumentInfoCollector({ if (it != null) collector.emit(it) }, document))
  }
}
