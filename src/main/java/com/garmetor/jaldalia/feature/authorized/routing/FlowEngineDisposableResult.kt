/*
 * Undoes a navigation collector's registration when a Compose disposable effect leaves
 * composition. dispose() unregisters the held collector from the held event source.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import androidx.compose.runtime.DisposableEffectResult

import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

class FlowEngineDisposableResult(
    private val flowEventSource: FlowEventSource,
    private val flowEngineCollector: NavigationEventCollector,
) : DisposableEffectResult {

    override fun dispose() {
        flowEventSource.unregister(flowEngineCollector)
    }
}
