/*
 * Forwards to the downstream collector only MoreFlowEvent values and drops everything else.
 * MoreEventsFlow wraps its upstream with this collector.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.jaldalia.feature.more.ui.navigation.MoreFlowEvent

import kotlinx.coroutines.flow.FlowCollector

class MoreEventsCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is MoreFlowEvent) {
            downstream.emit(value = value)
        }
    }
}
