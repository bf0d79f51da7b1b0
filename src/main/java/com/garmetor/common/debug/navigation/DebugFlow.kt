/*
 * Runs the debug flow as a composable. It builds one coordinator per component, registering the
 * flow's view model providers in the store first, and connects the coordinator to the ambient flow
 * event source in both directions. Incoming events go to the coordinator, and the coordinator's
 * own events go back out with this flow's key. The coordinator's current state chooses one of
 * three screens. When the coordinator is disposed, the providers are unregistered and then the
 * component's scope is cancelled.
 */
package com.garmetor.common.debug.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.garmetor.common.debug.environment.EnvironmentScreen
import com.garmetor.common.debug.features.FeaturesScreen
import com.garmetor.common.debug.main.MainDebugScreen
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.routing.flow.LocalFlowEventSource
import com.garmetor.core.routing.flow.withKey
import com.garmetor.core.ui.flow.LinearFlowFinishException
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlin.reflect.typeOf
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEvent

@Composable
fun DebugFlow(component: DebugFlowComponent): DebugFlowResult? {
    val store = LocalViewModelStore.current
    val mediator = LocalViewEventsHostMediator.current

    val scope = remember(component) {
        component.coroutineScope()
    }

    val eventSource = LocalFlowEventSource.current
    val coordinator = remember(component) {
        // runBlocking holds the composing thread until registration returns.
        runBlocking {
            // Register the flow's ViewModel providers before the coordinator is created
            store.register(getFlowKey(component), component.flowViewModelProviders())
        }
        component.coordinatorFactory().create(
            initialState = DebugFlowState.Main
        )
    }

    // The key is a constant, so this runs once each time DebugFlow enters composition. It sets the
    // coordinator back to Main, and it does not run again when the component changes.
    LaunchedEffect(DebugFlowState.Main) {
        coordinator.updateState { DebugFlowState.Main }
    }

    // The view models stay registered, and the scope alive, until the coordinator goes away; a new
    // event source alone only restarts the collectors below.
    DisposableEffect(coordinator) {
        onDispose {
            // The scope is cancelled only after the unregister job completes; cancelling first
            // would skip it.
            scope.launch {
                store.unregister(getFlowKey(component), component.flowViewModelProviders())
            }.invokeOnCompletion { scope.cancel() }
        }
    }

    DisposableEffect(coordinator, eventSource) {
        // Both collectors are children of this job, so cancelling it on dispose stops them.
        val job = scope.launch {
            // The registration is made inside the job, but it is undone in onDispose below rather
            // than by cancelling the job.
            eventSource.register(coordinator.navigationEvents)
            // Pass all events to coordinator
            eventSource.events.onEach { coordinator.onEvent(it) }.launchIn(this)

            coordinator.events
                .map { event -> event.withKey(getFlowKey(component)) }
                // Forward coordinator events, keyed with this flow, to the event source
                .onEach { event -> eventSource.accept(event) }.launchIn(this)
        }

        onDispose {
            eventSource.unregister(coordinator.navigationEvents)
            job.cancel()
        }
    }

    // remember has no key here, so this object keeps the component, coordinator and mediator
    // captured in the first composition.
    val flowScope = remember {
        object : FlowScope<DebugFlowState, DebugFlowResult, DebugFlowComponent> {
            override val component: DebugFlowComponent = component

            @Composable
            override fun <T> rememberComponent(selector: DebugFlowComponent.() -> T): T = remember {
                component.selector()
            }

            override suspend fun ScreenFlowScope.finish(result: DebugFlowResult): Nothing {
                // The dismiss event carries the result together with its runtime type. The throw
                // that follows ends the caller's linear flow, so finish never returns normally.
                coordinator.events.tryEmit(
                    NavigationEvent.FlowDismiss(result, typeOf<DebugFlowResult>())
                )
                throw LinearFlowFinishException
            }

            override fun sendViewEvent(event: ViewEvent) {
                mediator.sendViewEvent(event)
            }
        }
    }

    CompositionLocalProvider(
        LocalFlowProvider provides component,
    ) {
        // Each new state the coordinator emits recomposes this block and swaps the screen shown.
        val state by coordinator.state.collectAsState()
        when (state) {
            DebugFlowState.Main -> MainDebugScreen()
            DebugFlowState.Features -> FeaturesScreen()
            DebugFlowState.Environment -> EnvironmentScreen()
        }
    }

    return null
}
