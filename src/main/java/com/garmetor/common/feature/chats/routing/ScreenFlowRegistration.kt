/*
 * Keeps a NavigationEventCollector registered with a FlowEventSource for the lifetime of a Compose
 * disposable effect.
 */
package com.garmetor.common.feature.chats.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

private class ScreenFlowRegistration(
    private val flowEventSource : FlowEventSource,
    private val flowEngineCollector : NavigationEventCollector,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope : DisposableEffectScope) : DisposableEffectResult {
        flowEventSource.register(flowEngineCollector)

        return object : DisposableEffectResult {
            // The same collector instance is unregistered, so every register call made in invoke
            // is matched by this one call.
            override fun dispose() {
                flowEventSource.unregister(flowEngineCollector)
            }
        }
    }
}
