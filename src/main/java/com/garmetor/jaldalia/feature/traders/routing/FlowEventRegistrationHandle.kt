/*
 * Disposal half of the collector registration: it keeps both the source and the collector, so
 * dispose removes exactly the collector that was registered.
 */
package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.runtime.DisposableEffectResult

import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

class FlowEventRegistrationHandle(
    private val flowEventSource: FlowEventSource,
    private val flowEngineCollector: NavigationEventCollector
) : DisposableEffectResult {

    override fun dispose() {
        flowEventSource.unregister(flowEngineCollector)
    }
}
