/*
 * Cleans up a portfolio flow when its Compose effect ends. One coroutine unregisters the
 * coordinator's navigation events from the event source, then removes the flow's view model
 * providers from the store under the flow key. The shared scope is cancelled only after that work
 * finishes.
 */
package com.garmetor.jaldalia.feature.portfolio.routing

import androidx.compose.runtime.DisposableEffectResult
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.viewmodel.ViewModelStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Flow Disposable Result Logic Object
 */
internal class PortfolioFlowDisposable(
    private val coroutineScope: CoroutineScope,
    private val flowEventSource: FlowEventSource,
    private val coordinator: Coordinator<*, *>,
    private val viewModelStore: ViewModelStore,
    private val component: FlowComponent<*, *>,
) : DisposableEffectResult {

    override fun dispose() {
        // The scope is cancelled from invokeOnCompletion, not directly, so the cleanup coroutine
        // runs to its end first. That cancel also stops the collectors the effect started in this
        // scope.
        coroutineScope.launch {
            flowEventSource.unregister(coordinator.navigationEvents)
            viewModelStore.unregister(
                getFlowKey(component),
                component.flowViewModelProviders()
            )
        }.invokeOnCompletion { coroutineScope.cancel() }
    }
}
