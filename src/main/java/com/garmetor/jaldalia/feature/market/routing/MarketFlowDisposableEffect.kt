/*
 * Wires a coordinator to a flow event source while a Compose disposable effect is active. Starting
 * the effect launches collectors that pass source events into the coordinator and send the
 * coordinator's keyed events back to the source. Disposing the effect unregisters both sides, then
 * cancels the scope, which stops those collectors.
 */
package com.garmetor.jaldalia.feature.market.routing

import com.garmetor.core.ui.flow.flowKey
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

public class MarketFlowDisposableEffect(
    private val coroutineScope: CoroutineScope,
    private val flowEventSource: FlowEventSource,
    private val coordinator: Coordinator<*, *>,
    private val component: FlowComponent<*, *>,
    private val viewModelStore: ViewModelStore,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Both collectors launch as children of this coroutine, so they keep running until
        // coroutineScope is cancelled in dispose.
        coroutineScope.launch {
            flowEventSource.register(coordinator.navigationEvents)
            flowEventSource.events
                .onEach { coordinator.onEvent(it) }
                .launchIn(this)

            // Events leaving the coordinator are tagged with this flow's key
            coordinator.events
                .map { it.withKey(component.flowKey) }
                .onEach { flowEventSource.accept(it) }
                .launchIn(this)
        }

        return object : DisposableEffectResult {
            override fun dispose() {
                // The scope is cancelled only after this unregister job completes, so both
                // unregister calls run before the collectors stop; the scope cannot be reused
                // after that.
                coroutineScope
                    .launch {
                        flowEventSource.unregister(coordinator.navigationEvents)
                        // Uses the same flowKey that tags outgoing events, releasing the view
                        // model providers this component supplies.
                        viewModelStore.unregister(component.flowKey, component.flowViewModelProviders())
                    }
                    .invokeOnCompletion { coroutineScope.cancel() }
            }
        }
    }
}
