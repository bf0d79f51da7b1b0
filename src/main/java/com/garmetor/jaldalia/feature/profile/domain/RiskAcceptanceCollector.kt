/*
 * Wraps a collector so that, of each UploadDocumentInfo emitted, only RiskAcceptance values are
 * passed on. All other values are dropped silently.
 */
package com.garmetor.jaldalia.feature.profile.domain

import com.garmetor.common.feature.profile.domain.entity.UploadDocumentInfo

import kotlinx.coroutines.flow.FlowCollector

internal class RiskAcceptanceCollector(
    private val downstream: FlowCollector<UploadDocumentInfo.RiskAcceptance>,
) : FlowCollector<UploadDocumentInfo> {

    override suspend fun emit(value: UploadDocumentInfo) {
        if (value is UploadDocumentInfo.RiskAcceptance) downstream.emit(value)
    }
}
