/*
 * Holds a flow's state in a state flow and queues outgoing navigation events, such as typed
 * dismiss results, on a small shared flow that the hosting Flow composable forwards. Subclasses
 * override onEvent to react to incoming flow events. They override navigationEvents, usually built
 * with handlers, to declare which dismiss results they handle.
 */
package com.garmetor.core.routing.flow

import androidx.compose.runtime.Stable
import com.garmetor.core.ui.events.FlowEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.reflect.typeOf

@Stable
open class Coordinator<State : Any, Result : Any>(
    val coroutineScope: CoroutineScope,
    initialState: State,
) {
    private val _state = MutableStateFlow(initialState)
    val state: StateFlow<State>
        get() = _state.asStateFlow()

    /**
     * With no subscriber, an emitted event is dropped. tryEmit fails only once three undelivered
     * events are waiting for a slow subscriber.
     */
    val events: MutableSharedFlow<NavigationEvent> = MutableSharedFlow(extraBufferCapacity = 3)

    open suspend fun onEvent(event: FlowEvent) = Unit

    /**
     * Returns false when the buffer is full. The reified R records the full static type that
     * DismissHandler matches against.
     */
    inline fun <reified R : Result> finish(result: R): Boolean {
        return events.tryEmit(
            NavigationEvent.FlowDismiss(
                result = result,
                type = typeOf<R>()
            )
        )
    }

    fun updateState(transform: (State) -> State) {
        _state.update(transform)
    }

    open val navigationEvents = NavigationEventCollector()

    fun handlers(init: NavigationEventCollector.() -> Unit): NavigationEventCollector {
        return NavigationEventCollector().apply(init)
    }
}
