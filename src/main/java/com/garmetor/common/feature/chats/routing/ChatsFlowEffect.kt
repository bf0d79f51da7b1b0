/*
 * Connects a chats flow's coordinator to a shared event source while a Compose DisposableEffect is
 * active. Invoking it registers the coordinator's navigation events, passes incoming events to the
 * coordinator and returns its events tagged with the flow key. Disposing it reverses both
 * registrations under that key and then cancels the scope.
 */
package com.garmetor.common.feature.chats.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.routing.flow.withKey
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.ViewModelStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ChatsFlowEffect(
    private val coroutineScope: CoroutineScope,
    private val flowEventSource: FlowEventSource,
    private val coordinator: Coordinator,
    private val component: FlowComponent,
    private val viewModelStore: ViewModelStore
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Registration happens before either collector starts. Both collectors are children of
        // this coroutine through launchIn(this). The cast below throws if the coordinator emits
        // anything that is not a NavigationEvent.
        coroutineScope.launch {
            flowEventSource.register(coordinator.navigationEvents)
            flowEventSource.events
                .onEach(coordinator::onEvent)
                .launchIn(this)

            // Tag outgoing navigation events with this flow's key before handing them back to the source
            coordinator.events
                .map { event -> (event as NavigationEvent).withKey(component.flowKey) }
                .onEach(flowEventSource::accept)
                .launchIn(this)
        }
        return object : DisposableEffectResult {
            override fun dispose() {
                coroutineScope.launch {
                    flowEventSource.unregister(coordinator.navigationEvents)
                    // Uses the same component.flowKey key that tags outgoing navigation
                    // events.
                    viewModelStore.unregister(
                        component.flowKey,
                        component.flowViewModelProviders()
                    )
                }.invokeOnCompletion {
                    // The scope is cancelled only after the cleanup coroutine finishes, so both
                    // unregister calls run first. Cancelling it also stops the collectors started
                    // in invoke.
                    coroutineScope.cancel()
                }
            }
        }
    }
}
