/*
 * Builds the cleanup half of a Compose disposable effect: disposing the returned object
 * unregisters the given collector from the given event source.
 */
package com.garmetor.jaldalia.feature.portfolio.routing

import androidx.compose.runtime.DisposableEffectResult

import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

typealias EventSourceRegistration = DisposableEffectResult

internal fun EventSourceRegistration(
    source: FlowEventSource,
    collector: NavigationEventCollector
): EventSourceRegistration = object : DisposableEffectResult {
    // Compose calls this when the effect leaves composition or its keys change, so the collector
    // stops getting events from then on.
    override fun dispose() {
        source.unregister(collector)
    }
}
