/*
 * Registers a NavigationEventCollector with a FlowEventSource when a DisposableEffect starts. It
 * returns a FlowEventSourceDisposable built from the same pair, whose dispose unregisters the
 * collector.
 */
package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

class RegisteredEventSourceEffect(
    private val flowEventSource: FlowEventSource,
    private val flowEngineCollector: NavigationEventCollector,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        flowEventSource.register(flowEngineCollector)
        // Passing the same source and collector is what makes disposal undo this exact
        // registration.
        return FlowEventSourceDisposable(
            flowEventSource = flowEventSource,
            flowEngineCollector = flowEngineCollector,
        )
    }
}
