/*
 * Collector adapter that casts each incoming value to NavigationEvent, tags it with the
 * component's flow key and emits it downstream. A value of any other type throws
 * ClassCastException.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.routing.flow.withKey
import com.garmetor.core.ui.flow.getFlowKey

import kotlinx.coroutines.flow.FlowCollector

class NavigationEventCollector<T>(
    private val collector: FlowCollector<NavigationEvent>,
    private val component: FlowComponent<*, *>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as NavigationEvent).withKey(component.getFlowKey()))
    }
}
