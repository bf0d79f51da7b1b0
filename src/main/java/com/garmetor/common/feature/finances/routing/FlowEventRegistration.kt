/*
 * Registers a navigation event collector on a flow event source for as long as this composable is
 * composed.
 */
package com.garmetor.common.feature.finances.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

@Composable
private fun FlowEventRegistration(
    flowEventSource: FlowEventSource,
    flowEngineCollector: NavigationEventCollector
) {
    // The Unit key means changed arguments never re-register, so the first pair stays registered
    // until dispose.
    DisposableEffect(Unit) {
        flowEventSource.register(flowEngineCollector)
        onDispose {
            flowEventSource.unregister(flowEngineCollector)
        }
    }
}
