/*
 * Disposal half of an event subscription, which unregisters the same collector from the same
 * source it was built with.
 */
package com.garmetor.jaldalia.feature.market.routing

import androidx.compose.runtime.DisposableEffectResult
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

class FlowEventSubscription(
    private val source: FlowEventSource,
    private val collector: NavigationEventCollector,
) : DisposableEffectResult {
    override fun dispose() { source.unregister(collector) }
}
