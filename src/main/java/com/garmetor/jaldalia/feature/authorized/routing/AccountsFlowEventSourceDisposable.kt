/*
 * Compose disposable-effect result that, when its effect leaves composition or restarts on new
 * keys, unregisters the held navigation event collector from the held flow event source.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import androidx.compose.runtime.DisposableEffectResult
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEventCollector

class AccountsFlowEventSourceDisposable(
    private val eventSource: FlowEventSource,
    private val collector: NavigationEventCollector,
) : DisposableEffectResult {

    override fun dispose() {
        eventSource.unregister(collector)
    }
}
