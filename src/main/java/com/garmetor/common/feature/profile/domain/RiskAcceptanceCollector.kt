/*
 * Forwards to the downstream collector only UploadDocumentInfo.RiskAcceptance values, dropping
 * everything else, including null.
 */
package com.garmetor.common.feature.profile.domain

import com.garmetor.common.feature.profile.domain.entity.UploadDocumentInfo
import kotlinx.coroutines.flow.FlowCollector

class RiskAcceptanceCollector(private val downstream: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value as? UploadDocumentInfo.RiskAcceptance != null) {
            this.downstream.emit(value)
        }
    }
}
