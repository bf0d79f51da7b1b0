/*
 * Presents an untyped flow as navigation events, collecting the source and tagging each value with
 * the component's flow key.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.NavigationEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class NavigationEventFlow(
    private val sourceFlow: Flow<*>,
    private val component: FlowComponent<*, *>,
) : Flow<NavigationEvent> {
    /**
     * Each source value must be a NavigationEvent, or the cast throws.
     */
    override suspend fun collect(collector: FlowCollector<NavigationEvent>) =
        sourceFlow.collect(
            NavigationEventCollector(
                collector,
                component,
            ),
        )
}
