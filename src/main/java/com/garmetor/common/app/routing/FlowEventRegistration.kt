/*
 * Ties a navigation event collector to a Compose disposable effect, registering it when the effect
 * starts and unregistering it on disposal.
 */
package com.garmetor.common.app.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

internal fun DisposableEffectScope.registerFlowCollector(
    source: FlowEventSource,
    collector: NavigationEventCollector
): DisposableEffectResult {
    source.register(collector)
    // The same collector instance is removed, so each registration pairs with one effect lifetime.
    return onDispose {
        source.unregister(collector)
    }
}
