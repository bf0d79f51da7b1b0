/*
 * A cold flow that narrows an UploadDocumentInfo stream to RiskAcceptance values. Each collect
 * starts a new upstream collection through RiskAcceptanceCollector, which does the filtering.
 */
package com.garmetor.jaldalia.feature.profile.domain

import com.garmetor.common.feature.profile.domain.entity.UploadDocumentInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RiskAcceptanceFlow(
    private val upstream: Flow<UploadDocumentInfo>,
) : Flow<UploadDocumentInfo.RiskAcceptance> {

    override suspend fun collect(collector: FlowCollector<UploadDocumentInfo.RiskAcceptance>) {
        upstream.collect(RiskAcceptanceCollector(collector))
    }
}
