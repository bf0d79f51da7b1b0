/*
 * Ties a collector's registration on a flow event source to a Compose DisposableEffect, so it
 * registers when the effect starts and unregisters when the effect leaves composition or restarts.
 */
package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

fun <RESULT : Any> DisposableEffectScope.registerFlowCollector(
    source: FlowEventSource<RESULT>,
    collector: NavigationEventCollector<RESULT>,
): DisposableEffectResult {
    source.register(collector)
    // The same collector instance is unregistered, so the source drops it after disposal.
    return onDispose { source.unregister(collector) }
}
