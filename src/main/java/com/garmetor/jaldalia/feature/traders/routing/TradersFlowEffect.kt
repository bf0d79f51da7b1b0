/*
 * Serves as a Compose DisposableEffect body that links a coordinator and a flow event source in
 * both directions while the effect is active. Setup and teardown both run as coroutines in the
 * supplied scope, and teardown ends by cancelling that scope.
 */
package com.garmetor.jaldalia.feature.traders.routing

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

internal class TradersFlowEffect(
    private val coroutineScope: CoroutineScope,
    private val flowEventSource: FlowEventSource,
    private val coordinator: Coordinator,
    private val component: FlowComponent,
    private val viewModelStore: ViewModelStore,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectscope: DisposableEffectScope): DisposableEffectResult {
        coroutineScope.launch {
            flowEventSource.register(coordinator.navigationEvents)

            // Collected as a child of the launched coroutine, so it lasts until the scope is
            // cancelled in dispose.
            flowEventSource.events
                .onEach(coordinator::onEvent)
                .launchIn(this)

            coordinator.events
                .map { event -> event.withKey(component.getFlowKey()) }
                .onEach(flowEventSource::accept)
                .launchIn(this)
        }
        return object : DisposableEffectResult {
            override fun dispose() {
                coroutineScope.launch {
                    flowEventSource.unregister(coordinator.navigationEvents)
                    viewModelStore.unregister(component.getFlowKey(), component.flowViewModelProviders())
                }.invokeOnCompletion {
                    // Runs after the unregister calls finish or fail; cancelling the scope also
                    // stops both collectors started above.
                    coroutineScope.cancel()
                }
            }

        }
    }

}
