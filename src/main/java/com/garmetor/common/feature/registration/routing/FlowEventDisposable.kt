/*
 * Cleanup result for a Compose DisposableEffect, paired with FlowEventRegistration. When the
 * effect leaves composition, it unregisters the same collector from the same event source.
 */
package com.garmetor.common.feature.registration.routing

import androidx.compose.runtime.DisposableEffectResult
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

internal class FlowEventDisposable(
    private val source: FlowEventSource,
    private val collector: NavigationEventCollector,
) : DisposableEffectResult {

    override fun dispose() {
        source.unregister(collector)
    }
}
