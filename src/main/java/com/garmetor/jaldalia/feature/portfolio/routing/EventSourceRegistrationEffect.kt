/*
 * Pairs registration with cleanup for use inside DisposableEffect: the lambda registers the
 * collector on the source when the effect runs, then returns an EventSourceRegistration that
 * unregisters it.
 */
package com.garmetor.jaldalia.feature.portfolio.routing

import androidx.compose.runtime.DisposableEffectScope

import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

typealias EventSourceRegistrationEffect = DisposableEffectScope.() -> EventSourceRegistration

/**
 * Source and collector are captured once, so dispose always targets the same pair that was
 * registered.
 */
private fun EventSourceRegistrationEffect(
    source: FlowEventSource,
    collector: NavigationEventCollector
): EventSourceRegistrationEffect = {
    source.register(collector)
    EventSourceRegistration(
        source = source,
        collector = collector
    )
}
