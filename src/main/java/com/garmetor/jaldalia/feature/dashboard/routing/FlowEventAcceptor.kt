/*
 * Wraps FlowEventSource.accept as a suspend function, so keyed navigation events can be fed back
 * into the source through onEach.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEvent

class FlowEventAcceptor(
    private val source: FlowEventSource,
) : suspend (NavigationEvent) -> Unit {
    override suspend fun invoke(event: NavigationEvent) {
        source.accept(event)
    }
}
