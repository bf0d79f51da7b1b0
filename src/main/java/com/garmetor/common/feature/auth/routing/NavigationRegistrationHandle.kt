/*
 * Disposal result that removes the given collector from its event source when Compose disposes the
 * enclosing effect, undoing NavigationRegistrationEffect's registration.
 */
package com.garmetor.common.feature.auth.routing

import androidx.compose.runtime.DisposableEffectResult
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

internal class NavigationRegistrationHandle(
    private val source: FlowEventSource,
    private val collector: NavigationEventCollector,
) : DisposableEffectResult {
    
    override fun dispose() {
        source.unregister(collector)
    }
}
