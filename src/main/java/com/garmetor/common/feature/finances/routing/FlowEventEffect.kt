/*
 * Binds a flow's coordinator to a shared event source while a Compose disposable effect is active.
 * Starting the effect registers the coordinator and routes events both ways. Disposing it undoes
 * the registrations, drops the flow's view models and then cancels the scope.
 */
package com.garmetor.common.feature.finances.routing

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

private class FlowEventEffect(
    private val coroutineScope: CoroutineScope,
    private val flowEventSource: FlowEventSource,
    private val coordinator: Coordinator,
    private val component: FlowComponent,
    private val viewModelStore: ViewModelStore
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult = coroutineScope.run {
        launch {
            flowEventSource.register(coordinator.navigationEvents)
            // Both collectors are launched as children of this coroutine, so they keep running
            // until the scope is cancelled.
            flowEventSource.events.onEach(coordinator::onEvent).launchIn(this)
            // Each outgoing event is stamped with this component's flow key before it reaches the
            // source.
            coordinator.events
                .map { event -> event.withKey(component.flowKey) }
                .onEach { event -> flowEventSource.accept(event) }
                .launchIn(this)
        }

        object : DisposableEffectResult {
            override fun dispose() = coroutineScope.run {
                launch {
                    flowEventSource.unregister(coordinator.navigationEvents)
                    viewModelStore.unregister(component.flowKey, component.flowViewModelProviders())
                }.invokeOnCompletion {
                    // Cancelling only after the unregister coroutine finishes stops the scope from
                    // cutting it short, and it also ends both collectors.
                    cancel()
                }
                Unit
            }
        }
    }
}
