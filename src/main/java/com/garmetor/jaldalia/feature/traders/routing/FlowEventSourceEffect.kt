/*
 * Keeps a NavigationEventCollector subscribed to a FlowEventSource for the lifetime of a
 * DisposableEffect. Registration happens when the effect runs, and the returned result unregisters
 * that same collector on disposal.
 */
package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

class FlowEventSourceEffect(
    private val flowEventSource: FlowEventSource,
    private val flowEngineCollector: NavigationEventCollector,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Registering before returning means each dispose pairs with exactly one earlier register.
        flowEventSource.register(flowEngineCollector)
        return object : DisposableEffectResult {
            override fun dispose() {
                flowEventSource.unregister(flowEngineCollector)
            }
        }
    }
}
