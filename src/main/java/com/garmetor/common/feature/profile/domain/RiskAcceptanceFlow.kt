package com.garmetor.common.feature.profile.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the RiskAcceptance values of the upstream flow.
class RiskAcceptanceFlow constructor(private val upstream: Flow<Any?>) :
    Flow<Any?> {
    /**
     * Cold: each collect call collects upstream again through a fresh filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(RiskAcceptanceCollector(collector))
    }
}
