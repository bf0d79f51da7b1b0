/*
 * Acts as a Compose disposable-effect callback that links a coordinator to a flow event source
 * while a registration flow is shown. On invoke it launches setup in the given scope and returns
 * right away. Incoming flow events go to the coordinator, and coordinator events go back to the
 * source tagged with the flow key. On dispose, cleanup unregisters the navigation events and the
 * flow's view model providers, then cancels the whole scope.
 */
package com.garmetor.common.feature.registration.routing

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

/**
 * Connects the coordinator with the flow event source while the effect is active,
 * and unregisters both and the flow's view models on dispose.
 */
class RegistrationFlowEffect(
    private val coroutineScope: CoroutineScope,
    private val flowEventSource: FlowEventSource,
    private val coordinator: Coordinator,
    private val component: FlowComponent,
    private val viewModelStore: ViewModelStore,
) : (DisposableEffectScope) -> DisposableEffectResult {
    
    /**
     * The effectScope argument is not used; all work runs in the injected coroutineScope.
     */
    override fun invoke(
        effectScope: DisposableEffectScope,
    ): DisposableEffectResult {
        coroutineScope.launch {
            // Registration happens before either collector starts, because both run in the same
            // coroutine.
            flowEventSource.register(coordinator.navigationEvents)

            // launchIn(this) makes both collectors children of the launched coroutine, so they
            // keep running until coroutineScope is cancelled.
            flowEventSource
                .events
                .onEach(coordinator::onEvent)
                .launchIn(this)

            // Navigation events leave the coordinator tagged with this flow's key.
            coordinator
                .events
                .map { event -> event.withKey(component.getFlowKey()) }
                .onEach(flowEventSource::accept)
                .launchIn(this)
        }
        
        return object : DisposableEffectResult {
            override fun dispose() {
                // Cleanup runs as its own coroutine in the same scope, so the scope must stay
                // alive until it finishes.
                coroutineScope
                    .launch {
                        flowEventSource.unregister(coordinator.navigationEvents)
                        viewModelStore.unregister(
                            component.getFlowKey(),
                            component.flowViewModelProviders(),
                        )
                    }
                    .invokeOnCompletion {
                        // The scope is cancelled only after cleanup completes, whether it succeeds
                        // or fails; this also stops the two collectors started in invoke.
                        coroutineScope.cancel()
                    }
            }
        }
    }
}
