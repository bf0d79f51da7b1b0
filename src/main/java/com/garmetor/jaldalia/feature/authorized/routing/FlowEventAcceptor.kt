/*
 * Hands each navigation event to a flow event source; its suspend function type fits a flow's
 * onEach action.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEvent

internal class FlowEventAcceptor(
    private val source: FlowEventSource,
) : suspend (NavigationEvent) -> Unit {
    override suspend fun invoke(event: NavigationEvent) {
        source.accept(event)
    }
}
