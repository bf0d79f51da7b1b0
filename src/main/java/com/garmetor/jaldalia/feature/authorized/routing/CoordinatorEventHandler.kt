package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.ui.events.FlowEvent

/**
 * A function object, so it can be handed straight to onEach on a flow of FlowEvent.
 */
internal class CoordinatorEventHandler(
    private val coordinator: Coordinator<*, *>,
) : suspend (FlowEvent) -> Unit {
    /** Passes the flow event on to the coordinator. */
    override suspend fun invoke(event: FlowEvent) {
        coordinator.onEvent(event)
    }
}
