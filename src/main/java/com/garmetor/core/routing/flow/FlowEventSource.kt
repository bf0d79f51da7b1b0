/*
 * Link between a flow and its host: incoming flow events, registration of dismiss handlers, and
 * acceptance of outgoing navigation events.
 */
package com.garmetor.core.routing.flow

import androidx.compose.runtime.Stable
import com.garmetor.core.ui.events.FlowEvent
import kotlinx.coroutines.flow.Flow

@Stable
interface FlowEventSource {
    val events: Flow<FlowEvent>

    fun register(collector: NavigationEventCollector)

    fun unregister(collector: NavigationEventCollector)
    fun accept(event: NavigationEvent)
}
