/*
 * Hosts a flow inside composition. Flow registers the flow's view models, creates a coordinator,
 * wires it to the event source taken from composition, and hands the content lambda a FlowScope
 * along with the latest coordinator state. Coordinator events are stamped with the flow key before
 * they reach the source. Disposal unregisters the view models and then cancels the component's
 * coroutine scope.
 */
package com.garmetor.core.routing.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.ui.flow.ScreenFlowScope
import ru.evlarex.mvi.event.ViewEvent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.LinearFlowFinishException
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlin.reflect.typeOf
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.evlarex.mvi.event.LocalViewEventsHostMediator

@Stable
interface FlowScope<S : Any, R : Any, C : FlowComponent<S, R>> {
    val component: C

    @Composable
    fun <T> rememberComponent(selector: C.() -> T): T

    suspend fun ScreenFlowScope.finish(result: R): Nothing

    fun sendViewEvent(event: ViewEvent)
}

@Composable
inline fun <State : Any, reified Result : Any, F: FlowComponent<State, Result>> Flow(
    component: F,
    initialState: State,
    noinline content: @Composable
    FlowScope<State, Result, F>.(
        state: State,
        flowComponent: F,
    ) -> Unit
): Result? {
    val viewModelStore = LocalViewModelStore.current
    val viewEventsHostMediator = LocalViewEventsHostMediator.current
    // Keyed on component, so a new component instance gives a new scope, a new coordinator and
    // restarted effects.
    val coroutineScope = remember(component) {
        component.coroutineScope()
    }

    val flowEventSource = LocalFlowEventSource.current

    // Flow view models are registered synchronously before the coordinator is created
    val coordinator = remember(component) {
        // Blocks the composing thread for the whole registration call, so slow registration stalls
        // composition.
        runBlocking {
            val flowId = component.getFlowKey()
            val flowViewModels = component.flowViewModelProviders()
            viewModelStore.register(
                flowKey = flowId,
                providers = flowViewModels,
            )
        }

        component
            .coordinatorFactory()
            .create(
                initialState = initialState
            )
    }

    LaunchedEffect(key1 = initialState) {
        // Also runs on first composition, where it rewrites the same state. Later, a changed
        // initialState replaces whatever state the coordinator holds.
        coordinator.updateState { initialState }
    }

    // The view models stay registered, and the scope alive, until the coordinator goes away; a new
    // event source alone only restarts the collectors below.
    DisposableEffect(coordinator) {
        onDispose {
            // Unregistration runs as a coroutine in the component scope. invokeOnCompletion then
            // cancels that scope, whether the coroutine completed or was cancelled.
            coroutineScope.launch {
                val flowId = component.getFlowKey()
                val flowViewModels = component.flowViewModelProviders()
                viewModelStore.unregister(
                    flowKey = flowId,
                    providers = flowViewModels,
                )
            }.invokeOnCompletion {
                coroutineScope.cancel()
            }
        }
    }

    DisposableEffect(
        key1 = coordinator,
        key2 = flowEventSource,
    ) {
        // The collectors are children of this job and end when it is cancelled.
        val job = coroutineScope.launch {
            // Registration happens when this coroutine starts, not synchronously in the effect,
            // while unregistration in onDispose takes effect at once.
            flowEventSource
                .register(coordinator.navigationEvents)

            flowEventSource
                .events
                .onEach(coordinator::onEvent)
                .launchIn(this)

            // Events from Coordinator.finish and FlowScope.finish leave unkeyed and get the flow
            // key here, read again for each event, before the source accepts them.
            coordinator.events
                .map { event ->
                    event.withKey(
                        key = component.getFlowKey()
                    )
                }
                .onEach(flowEventSource::accept)
                .launchIn(this)
        }

        onDispose {
            flowEventSource
                .unregister(coordinator.navigationEvents)
            job.cancel()
        }
    }

    // Remembered with no keys, so it keeps the component and coordinator from the first
    // composition at this call site.
    val scope = remember {
        object : FlowScope<State, Result, F> {
            override val component: F = component

            @Composable
            override fun <T> rememberComponent(selector: F.() -> T): T =
                remember { component.selector() }

            override suspend fun ScreenFlowScope.finish(result: Result): Nothing {
                // The type is the reified Result of Flow, so handlers match on the declared result
                // type rather than the runtime class.
                coordinator.events.tryEmit(
                    NavigationEvent.FlowDismiss(
                        result,
                        typeOf<Result>()
                    )
                )
                // Throwing ends the calling coroutine; the Nothing return type marks code after
                // finish as unreachable.
                throw LinearFlowFinishException
            }

            override fun sendViewEvent(event: ViewEvent) {
                viewEventsHostMediator.sendViewEvent(event)
            }
        }
    }

    // Descendants read this component through LocalFlowProvider.
    CompositionLocalProvider(
        LocalFlowProvider provides component,
    ) {
        // Each new coordinator state recomposes the content with that state.
        val state by coordinator.state.collectAsState()
        scope.content(
            state,
            component,
        )
    }
    return null
}
