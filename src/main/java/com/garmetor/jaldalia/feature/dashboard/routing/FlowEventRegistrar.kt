/*
 * Builds a DisposableEffect body that registers the collector with the event source on entry and
 * unregisters that same collector instance on dispose, tying event delivery to the composition's
 * lifetime.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

@Suppress("FunctionName")
internal fun FlowEventRegistrar(
    flowEventSource: FlowEventSource,
    flowEngineCollector: NavigationEventCollector,
): (DisposableEffectScope) -> DisposableEffectResult = {
    flowEventSource.register(flowEngineCollector)
    object : DisposableEffectResult {
        override fun dispose() = flowEventSource.unregister(flowEngineCollector)
    }
}
