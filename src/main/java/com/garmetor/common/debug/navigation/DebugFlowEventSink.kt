/*
 * Acts as one shared hub per debug scope, bound as both sink and source. Flow events are
 * re-broadcast to whoever collects events. Navigation events are dispatched to the matching
 * handlers of registered collectors. A background collection started at construction re-subscribes
 * to navigation events whenever the collector list changes.
 */
package com.garmetor.common.debug.navigation

import androidx.compose.runtime.Stable
import com.garmetor.common.debug.di.DebugScope
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.routing.flow.NavigationEventCollector
import com.garmetor.core.routing.flow.NavigationEventHandler
import com.garmetor.core.ui.events.FlowEvent
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

@SingleIn(DebugScope::class)
@Stable
@Inject
@ContributesBinding(boundType = FlowEventSink::class, scope = DebugScope::class)
@ContributesBinding(boundType = FlowEventSource::class, scope = DebugScope::class)
class DebugFlowEventSink : FlowEventSink, FlowEventSource {

    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * With no replay, an event emitted while nobody collects is dropped; with collectors, up to
     * three events can queue past a slow one before tryEmit returns false and skips it.
     */
    private val _flowEvents = MutableSharedFlow<FlowEvent>(extraBufferCapacity = 3)
    override val events: Flow<FlowEvent> = _flowEvents

    private val _navigationEvents = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 3)
    private val _collectors = MutableStateFlow(emptyList<NavigationEventCollector>())

    init {
        // Each new collector list cancels the running subscription and starts one over that list,
        // so dispatch follows the latest register or unregister.
        _collectors.transformLatest { collectors ->
            emitAll(
                _navigationEvents.onEach { event ->
                    collectors.of(event).forEach { handler ->
                        handler.handle(event)
                    }
                }
            )
        }.launchIn(scope)
    }

    override fun accept(event: FlowEvent) {
        _flowEvents.tryEmit(event)
    }

    override fun register(collector: NavigationEventCollector) {
        _collectors.update { it + collector }
    }

    override fun unregister(collector: NavigationEventCollector) {
        // List minus removes only the first equal entry, so a collector registered twice needs two
        // unregister calls.
        _collectors.update { it - collector }
    }

    override fun accept(event: NavigationEvent) {
        _navigationEvents.tryEmit(event)
    }
}

// Handlers able to take the event, most recently registered collectors first.
private fun List<NavigationEventCollector>.of(event: NavigationEvent): List<NavigationEventHandler> {
    return buildList {
        // Example: with [A, B] registered, B's matching handlers come before A's, each kept in its
        // own list order.
        for (collector in this@of.reversed()) {
            addAll(collector.handlers.filter { it.canHandle(event) })
        }
    }
}
