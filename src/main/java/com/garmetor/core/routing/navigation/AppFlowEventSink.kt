/*
 * Carries two kinds of events through one foreground-scoped object: flow events are rebroadcast to
 * whoever collects events, while navigation events go to registered collectors. Dispatch runs on a
 * background coroutine started at construction. That coroutine resubscribes whenever the collector
 * list changes and offers each event to matching handlers until one reports it handled.
 */
package com.garmetor.core.routing.navigation

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.di.ForegroundScope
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
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

@SingleIn(ForegroundScope::class)
@Inject
@ContributesBinding(ForegroundScope::class, boundType = FlowEventSink::class)
@ContributesBinding(ForegroundScope::class, boundType = FlowEventSource::class)
@Stable
class AppFlowEventSink : FlowEventSink, FlowEventSource {
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * With no replay, tryEmit drops the event when nobody is subscribed or when these 3 extra
     * buffer slots are full.
     */
    private val _flowEvents = MutableSharedFlow<FlowEvent>(extraBufferCapacity = 3)
    private val _navigationEvents = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 3)
    private val _collectors = MutableStateFlow(emptyList<NavigationEventCollector>())

    override val events: Flow<FlowEvent> = _flowEvents

    init {
        // flatMapLatest restarts dispatch with the new list on each register or unregister, and
        // any stops at the first handler that returns true.
        _collectors.flatMapLatest { collectors ->
            _navigationEvents.onEach { event ->
                collectors.of(event).any { it.handle(event) }
            }
        }.launchIn(scope)
    }

    override fun accept(event: FlowEvent) {
        _flowEvents.tryEmit(event)
    }

    override fun register(collector: NavigationEventCollector) {
        _collectors.update { it + collector }
    }

    override fun unregister(collector: NavigationEventCollector) {
        _collectors.update { it - collector }
    }

    override fun accept(event: NavigationEvent) {
        _navigationEvents.tryEmit(event)
    }
}

/**
 * Reversed so the latest collector goes first: with [A, B], B's matching handlers come before A's,
 * each in its collector's own order.
 */
private fun List<NavigationEventCollector>.of(event: NavigationEvent): List<NavigationEventHandler> {
    return reversed().flatMap { collector ->
        collector.handlers.filter { it.canHandle(event) }
    }
}
