/*
 * Adapts the coordinator's onEvent into a suspend function, so it can serve as an onEach action
 * over flow events.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.ui.events.FlowEvent

class CoordinatorEventHandler(private val coordinator: Coordinator<*, *>) : suspend (FlowEvent) -> Unit {
    override suspend fun invoke(event: FlowEvent) {
        coordinator.onEvent(event)
    }
}
