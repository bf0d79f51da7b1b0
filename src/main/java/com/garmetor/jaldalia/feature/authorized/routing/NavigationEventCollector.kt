package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.routing.flow.withKey
import com.garmetor.core.ui.flow.flowKey

import kotlinx.coroutines.flow.FlowCollector

/** Collector that tags each navigation event with the component's flow key before passing it on. */
@Suppress("UNCHECKED_CAST")
internal class NavigationEventCollector<T>(
    private val collector: FlowCollector<NavigationEvent>,
    private val component: FlowComponent<*, *>,
) : FlowCollector<T> {
    /**
     * Every upstream value must be a NavigationEvent; any other value, or null, makes the cast
     * throw and ends collection.
     */
    override suspend fun emit(value: T) =
        collector.emit(
            (value as NavigationEvent).withKey(component.flowKey),
        )
}
