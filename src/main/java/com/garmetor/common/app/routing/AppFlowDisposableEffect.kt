/*
 * Connects a flow's coordinator to a shared event source while a Compose disposable effect is
 * active. On invoke, one coroutine on the given scope registers the coordinator's navigation
 * events and then starts two child collectors. One collector feeds source events into the
 * coordinator. The other tags coordinator events with the flow key and passes them back to the
 * source. The returned AppFlowDisposable undoes the registration and then cancels the scope, which
 * also stops both collectors.
 */
package com.garmetor.common.app.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.withKey
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.ViewModelStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AppFlowDisposableEffect(
    private val coroutineScope: CoroutineScope,
    private val flowEventSource: FlowEventSource,
    private val coordinator: Coordinator<*, *>,
    private val component: FlowComponent<*, *>,
    private val viewModelStore: ViewModelStore
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): AppFlowDisposable {
        coroutineScope.launch {
            // Registration finishes before either collector starts, because all three steps run in
            // order inside the same coroutine.
            flowEventSource.register(coordinator.navigationEvents)
            // Incoming flow events are handed to the coordinator
            flowEventSource.events
                .onEach { event -> coordinator.onEvent(event) }
                .launchIn(this)
            // Coordinator events are tagged with this flow's key and sent back to the source
            coordinator.events
                .map { event -> event.withKey(component.flowKey) }
                .onEach { event -> flowEventSource.accept(event) }
                .launchIn(this)
        }
        return AppFlowDisposable(
            coroutineScope = coroutineScope,
            flowEventSource = flowEventSource,
            coordinator = coordinator,
            viewModelStore = viewModelStore,
            component = component
        )
    }
}
