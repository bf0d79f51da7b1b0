/*
 * Ties a coordinator to a shared flow event source for the lifetime of a Compose DisposableEffect.
 * Invoking it launches one coroutine that registers the coordinator's navigation events and starts
 * two child collectors: source events go to the coordinator, and coordinator events go back to the
 * source tagged with the flow key. On dispose, a second coroutine unregisters the navigation
 * events and this flow's view-model providers. Only after that coroutine completes is the whole
 * scope cancelled, which also stops both collectors.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.withKey
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.viewmodel.ViewModelStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FlowDisposableEffect(
    private val coroutineScope: CoroutineScope,
    private val flowEventSource: FlowEventSource,
    private val coordinator: Coordinator,
    private val component: FlowComponent,
    private val viewModelStore: ViewModelStore
) : (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        coroutineScope.launch {
            flowEventSource.register(coordinator.navigationEvents)
            // Both collectors run on the outer coroutine's scope, so they keep collecting until
            // the injected scope is cancelled.
            flowEventSource.events
                .onEach(coordinator::onEvent)
                .launchIn(this)

            // Tag each navigation event with this flow's key before forwarding it
            coordinator.events
                .map { it.withKey(getFlowKey(component)) }
                .onEach(flowEventSource::accept)
                .launchIn(this)
        }

        return scope.onDispose {
            coroutineScope.launch {
                flowEventSource.unregister(coordinator.navigationEvents)
                viewModelStore.unregister(getFlowKey(component), component.flowViewModelProviders())
            }.invokeOnCompletion {
                // Cancellation waits for completion so the unregister calls are not aborted by
                // cancelling their own scope.
                coroutineScope.cancel()
            }
        }
    }
}
