/*
 * Undoes a collector registration when a Compose DisposableEffect leaves composition or restarts,
 * by unregistering the held NavigationEventCollector from the held FlowEventSource.
 */
package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.runtime.DisposableEffectResult

import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

class FlowEventSourceDisposable(
    private val flowEventSource: FlowEventSource,
    private val flowEngineCollector: NavigationEventCollector,
) : DisposableEffectResult {
    override fun dispose() {
        flowEventSource.unregister(flowEngineCollector)
    }
}
