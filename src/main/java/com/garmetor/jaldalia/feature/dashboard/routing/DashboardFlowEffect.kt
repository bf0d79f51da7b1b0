/*
 * Acts as the body of a Compose DisposableEffect that connects a flow's coordinator to a shared
 * event source. On entry it registers the coordinator's navigation events and starts two
 * collectors. One sends source events to the coordinator, and the other sends coordinator events,
 * keyed by the flow key, back into the source. On dispose it unregisters those navigation events
 * and the flow's view-model providers, and only then cancels the scope.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.viewmodel.ViewModelStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DashboardFlowEffect(
    private val coroutineScope: CoroutineScope,
    private val flowEventSource: FlowEventSource,
    private val coordinator: Coordinator<*, *>,
    private val component: FlowComponent<*, *>,
    private val viewModelStore: ViewModelStore,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {

        coroutineScope.launch {
            flowEventSource.register(coordinator.navigationEvents)
            flowEventSource.events.onEach(CoordinatorEventHandler(coordinator)).launchIn(this)
            ComponentNavigationEventFlow(coordinator.events, component).onEach(FlowEventAcceptor(flowEventSource)).launchIn(this)
        }

        return object : DisposableEffectResult {
            override fun dispose() {

                coroutineScope.launch {
                    flowEventSource.unregister(coordinator.navigationEvents)
                    val flowKey = component.getFlowKey()
                    val flowViewModelProviders = component.flowViewModelProviders()
                    viewModelStore.unregister(flowKey, flowViewModelProviders)
                }.invokeOnCompletion {
                    // Cancelling only after the cleanup coroutine completes lets the unregister
                    // calls run first. The same cancel also stops both collectors started on
                    // entry.
                    coroutineScope.cancel()
                }
            }

        }
    }
}
