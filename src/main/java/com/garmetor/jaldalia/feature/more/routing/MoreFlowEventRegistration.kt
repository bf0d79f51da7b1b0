/*
 * Undoes an event registration: dispose unregisters the stored collector from the stored event
 * source, so both must be the instances that were registered.
 */
package com.garmetor.jaldalia.feature.more.routing

import androidx.compose.runtime.DisposableEffectResult
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

internal class MoreFlowEventRegistration(
    private val flowEventSource: FlowEventSource,
    private val flowEngineCollector: NavigationEventCollector,
): DisposableEffectResult{
    override fun dispose() {
        flowEventSource.unregister(flowEngineCollector)
    }
}
