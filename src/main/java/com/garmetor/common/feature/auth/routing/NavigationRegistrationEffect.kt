/*
 * A Compose disposable-effect body that registers a navigation event collector with a flow event
 * source and returns a handle that unregisters the same collector on disposal.
 */
package com.garmetor.common.feature.auth.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

internal class NavigationRegistrationEffect(
    private val flowEventSource: FlowEventSource,
    private val flowEngineCollector: NavigationEventCollector,
) : DisposableEffectScope.() -> DisposableEffectResult {
    
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Each run of the effect registers once, and its handle undoes exactly that registration.
        flowEventSource.register(flowEngineCollector)
    
        return NavigationRegistrationHandle(
            source = flowEventSource,
            collector = flowEngineCollector,
        )
    }
}
