/*
 * Builds a Compose disposable-effect body that connects a flow coordinator to a shared event
 * source while the effect is active. On dispose, it detaches the coordinator and the flow's
 * view-model providers, then cancels the given scope.
 */
package com.garmetor.common.feature.auth.routing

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
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal typealias AuthFlowEffect<FlowKey> = (DisposableEffectScope) -> DisposableEffectResult

@Suppress("FunctionName")
internal fun <FlowKey : Any> AuthFlowEffect(
	coroutineScope: CoroutineScope,
	flowEventSource: FlowEventSource,
	coordinator: Coordinator,
	component: FlowComponent,
	viewModelStore: ViewModelStore,
): AuthFlowEffect<FlowKey> = { _ ->
	coroutineScope.launch {
		flowEventSource.register(coordinator.navigationEvents)

		flowEventSource.events.onEach(coordinator::onEvent).launchIn(this)
		// Each coordinator event is stamped with component.flowKey before being handed to
		// flowEventSource.accept.
		coordinator.events
			.map { event -> event.withKey(component.flowKey) }
			.onEach(flowEventSource::accept)
			.launchIn(this)
	}

	object : DisposableEffectResult {
		override fun dispose() {
			coroutineScope
				.launch {
					flowEventSource.unregister(coordinator.navigationEvents)
					viewModelStore.unregister(
						component.flowKey,
						component.flowViewModelProviders(),
					)
				}
				.invokeOnCompletion {
					// Cancelling only after the unregister job completes keeps that cleanup from
					// being cut off; the cancel then also stops the collectors launched at start.
					coroutineScope.cancel()
				}
		}
	}
}
