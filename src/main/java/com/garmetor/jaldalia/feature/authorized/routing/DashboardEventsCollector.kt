/*
 * Passes on to the downstream collector only values that are DashboardFlowEvent; every other value
 * is dropped without being emitted.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.jaldalia.feature.dashboard.ui.navigation.DashboardFlowEvent

import kotlinx.coroutines.flow.FlowCollector

class DashboardEventsCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is DashboardFlowEvent) {
            downstream.emit(value = value)
        }
    }
}
