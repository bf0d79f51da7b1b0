package com.garmetor.common.feature.profile.data

import com.garmetor.common.feature.profile.domain.entity.Document
import com.garmetor.common.feature.profile.domain.entity.UploadDocumentInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collecting this flow collects the wrapped flow again, and each element goes through
 * UploadDocumentInfoCollector with the same document.
 */
class UploadDocumentInfoFlow(
  private val flow: Flow<*>,
  private val document: Document
) : Flow<UploadDocumentInfo> {
  override suspend fun collect(collector: FlowCollector<UploadDocumentInfo>) {
    flow.collect(UploadDocumentInfoCollector(collector, document))
  }
}
