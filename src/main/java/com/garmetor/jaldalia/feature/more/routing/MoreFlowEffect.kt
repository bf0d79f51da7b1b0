/*
 * Connects a flow's coordinator to a shared event source for as long as a Compose disposable
 * effect lives. Setup registers the coordinator's navigation events, feeds incoming events to the
 * coordinator, and forwards the coordinator's own events tagged with the flow key. Disposal undoes
 * the registration, unregisters the flow's view model providers, and then cancels the scope.
 */
package com.garmetor.jaldalia.feature.more.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.withKey
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.ViewModelStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

private class MoreFlowEffect(
    private val coroutineScope: CoroutineScope,
    private val flowEventSource: FlowEventSource,
    private val coordinator: Coordinator,
    private val component: FlowComponent,
    private val viewModelStore: ViewModelStore,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Both collectors are launched as children of this coroutine, so they keep running until
        // the scope is cancelled.
        coroutineScope.launch {
            flowEventSource.register(coordinator.navigationEvents)
            flowEventSource.events.onEach(coordinator::onEvent).launchIn(this)

            // Tag outgoing navigation events with this flow's key
            coordinator.events.map { withKey(it, component.flowKey) }
                .onEach(flowEventSource::accept).launchIn(this)
        }

        return object : DisposableEffectResult {
            override fun dispose() {
                coroutineScope.launch {
                    flowEventSource.unregister(coordinator.navigationEvents)

                    viewModelStore.unregister(component.flowKey, component.flowViewModelProviders())
                }.invokeOnCompletion { coroutineScope.cancel() }
            }
        }
    }
}
