/*
 * Undoes a flow's setup when its Compose disposable effect leaves composition. A coroutine on the
 * given scope unregisters the coordinator's navigation events from the event source and removes
 * the flow's view model providers from the store. When that job completes, the same scope is
 * cancelled.
 */
package com.garmetor.common.app.routing

import androidx.compose.runtime.DisposableEffectResult

import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.ViewModelStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AppFlowDisposable(
    private val coroutineScope: CoroutineScope,
    private val flowEventSource: FlowEventSource,
    private val coordinator: Coordinator<*, *>,
    private val viewModelStore: ViewModelStore,
    private val component: FlowComponent<*, *>
) : DisposableEffectResult {
    override fun dispose() {
        // dispose does not wait for this job to finish. The completion handler also runs if the
        // job fails or is cancelled, so the scope is cancelled in every case.
        coroutineScope
            .launch {
                flowEventSource.unregister(coordinator.navigationEvents)
                viewModelStore.unregister(
                    component.flowKey,
                    component.flowViewModelProviders()
                )
            }
            .invokeOnCompletion {
                // The scope is cancelled once cleanup has finished
                coroutineScope.cancel()
            }
    }
}
