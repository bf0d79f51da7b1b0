/*
 * Connects a portfolio flow's coordinator to the shared flow event source while a Compose
 * DisposableEffect is active. On entry it registers the coordinator's navigation events and starts
 * two collectors in one coroutine. Incoming flow events go to the coordinator, and coordinator
 * events are tagged with the flow key and sent back. The returned PortfolioFlowDisposable undoes
 * the registration and cancels the same scope.
 */
package com.garmetor.jaldalia.feature.portfolio.routing

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.withKey
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.viewmodel.ViewModelStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * DisposableEffect Logic Object for Portfolio Flow
 */
internal class PortfolioFlowEffect(
    private val coroutineScope: CoroutineScope,
    private val flowEventSource: FlowEventSource,
    private val coordinator: Coordinator<*, *>,
    private val component: FlowComponent<*, *>,
    private val viewModelStore: ViewModelStore,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Both collectors are launched as children of this coroutine, so cancelling coroutineScope
        // on dispose stops them together. Registration is done before either collector starts.
        coroutineScope.launch {
            // Flow Events -> Coordinator
            flowEventSource.register(coordinator.navigationEvents)
            flowEventSource.events.onEach { flowEvent ->
                coordinator.onEvent(flowEvent)
            }.launchIn(this)
            // Coordinator Events -> Flow Events
            coordinator.events
                .map { it.withKey(getFlowKey(component)) }
                .onEach { flowEventSource.accept(it) }.launchIn(this)
        }
        // The disposable gets the same scope and objects, so its unregister matches the register
        // above and its cancel ends the collectors started here.
        return PortfolioFlowDisposable(
            coroutineScope = coroutineScope,
            flowEventSource = flowEventSource,
            coordinator = coordinator,
            viewModelStore = viewModelStore,
            component = component
        )
    }
}
