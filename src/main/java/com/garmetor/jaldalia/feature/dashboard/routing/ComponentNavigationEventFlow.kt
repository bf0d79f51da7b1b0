/*
 * Adapts an untyped upstream flow into navigation events. Each collect re-collects the upstream
 * through NavigationEventCollector, which casts each element and tags it with the component's flow
 * key.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.NavigationEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComponentNavigationEventFlow(
    private val upstream: Flow<Any>,
    private val component: FlowComponent<*, *>,
) : Flow<NavigationEvent> {
    override suspend fun collect(collector: FlowCollector<NavigationEvent>) {
        upstream.collect(NavigationEventCollector(collector, component))
    }
}
