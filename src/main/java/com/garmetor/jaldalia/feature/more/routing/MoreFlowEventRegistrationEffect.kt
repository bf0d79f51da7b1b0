/*
 * Serves as a DisposableEffect body. Invoking it registers the collector with the event source,
 * then returns a MoreFlowEventRegistration holding the same pair, so disposing the effect
 * unregisters that collector. The scope argument is ignored.
 */
package com.garmetor.jaldalia.feature.more.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

internal class MoreFlowEventRegistrationEffect(
    private val flowEventSource: FlowEventSource,
    private val flowEngineCollector: NavigationEventCollector,
): (DisposableEffectScope)-> DisposableEffectResult{
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        flowEventSource.register(flowEngineCollector)
        return MoreFlowEventRegistration(flowEventSource, flowEngineCollector)
    }
}
