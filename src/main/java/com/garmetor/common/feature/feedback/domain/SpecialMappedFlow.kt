/*
 * Adapts a flow of Boolean maps into a Boolean flow, routing each map through
 * SpecialMappedCollector on every collection.
 */
package com.garmetor.common.feature.feedback.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMappedFlow(private val upstream: Flow<Map<*, Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SpecialMappedCollector(collector))
    }
}
