/*
 * Compose disposable-effect body that registers a navigation event collector with a flow event
 * source when the effect starts. It returns a handle whose disposal removes that same collector,
 * so each registration is paired with its removal.
 */
package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

class FlowEventRegistrationEffect(
    private val flowEventSource: FlowEventSource,
    private val flowEngineCollector: NavigationEventCollector
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        flowEventSource.register(flowEngineCollector)
        return FlowEventRegistrationHandle(
            flowEventSource = flowEventSource,
            flowEngineCollector = flowEngineCollector
        )
    }
}
