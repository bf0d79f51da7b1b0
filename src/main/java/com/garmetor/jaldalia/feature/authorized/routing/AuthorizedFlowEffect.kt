package com.garmetor.jaldalia.feature.authorized.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.ViewModelStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class AuthorizedFlowEffect(
    private val coroutineScope: CoroutineScope,
    private val flowEventSource: FlowEventSource,
    private val coordinator: Coordinator<*, *>,
    private val component: FlowComponent<*, *>,
    private val viewModelStore: ViewModelStore,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Connects the coordinator to the flow event source and returns a result
     * that disconnects them again on dispose.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Both collectors are launched as children of this job, so cancelling coroutineScope stops
        // them.
        coroutineScope.launch {
            // Register the coordinator's navigation events with the source
            flowEventSource.register(coordinator.navigationEvents)

            // Pass events of the source on to the coordinator
            flowEventSource.events
                .onEach(
                    CoordinatorEventHandler(coordinator),
                ).launchIn(this)

            // Pass the coordinator's events back to the source
            NavigationEventFlow(
                coordinator.events,
                component,
            ) // with the flow key
                .onEach(
                    FlowEventAcceptor(
                        flowEventSource,
                    ),
                ).launchIn(this)
        }

        return object : DisposableEffectResult {
            /**
             * Unregistering runs on the same scope, and the scope is cancelled only once that job
             * completes, so the cancel cannot cut it short.
             */
            override fun dispose() {
                // Unregister the navigation events and the flow's view models, then cancel the scope
                coroutineScope
                    .launch {
                        flowEventSource.unregister(coordinator.navigationEvents)
                        viewModelStore.unregister(component.flowKey, component.flowViewModelProviders())
                    }.invokeOnCompletion {
                        // Runs whether unregistering finished normally or failed. Once cancelled,
                        // the scope starts no new coroutines, so this effect cannot be invoked
                        // again with it.
                        coroutineScope.cancel()
                    }
            }
        }
    }
}
