package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.DismissHandler
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.routing.flow.LocalFlowEventSource
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.routing.flow.NavigationEventCollector
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowFinishException
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.LocalLinearFlowEngineStore
import com.garmetor.core.ui.flow.RootFlowEngine
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent
import kotlinx.coroutines.runBlocking
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEvent
import kotlin.reflect.typeOf

@Composable
fun TradersFlow(
    component: TradersFlowComponent,
    state: TradersFlowState = TradersFlowState.Default,
): TradersFlowResult? {
    val viewModelStore = LocalViewModelStore.current
    val mediator = LocalViewEventsHostMediator.current
    val coroutineScope = remember(component) { component.coroutineScope() }
    val eventSource = LocalFlowEventSource.current

    val coordinator = remember(component) {
        // flow view models have to be registered before the coordinator is created
        runBlocking {
            viewModelStore.register(component.flowKey, component.flowViewModelProviders())
        }
        // Built once per component; later state changes reach it through updateState instead of
        // recreating it.
        component.coordinatorFactory().create(state)
    }

    LaunchedEffect(state) {
        // update coordinator's state after recomposition
        coordinator.updateState { state }
    }

    DisposableEffect(coordinator, eventSource) {
        // Cancelled and resubscribed whenever the coordinator or event source changes, and
        // cancelled when the flow leaves composition.
        val subscription = eventSource.subscribe(coroutineScope, coordinator, component, viewModelStore)
        onDispose { subscription.cancel() }
    }

    // Remembered without keys, so the scope keeps the component, coordinator and mediator from the
    // first composition.
    val scope = remember {
        object : FlowScope {
            override val component: FlowComponent = component

            @Composable
            override fun <T> rememberComponent(block: FlowComponent.() -> T): T {
                // No key, so the block runs once per call site and the result survives
                // recomposition.
                return remember {
                    component.block()
                }
            }

            /**
             * Emits the dismiss event with the result type, then throws so the screen flow stops
             * here; this is why the function returns Nothing.
             */
            override suspend fun ScreenFlowScope.finish(result: Any?): Nothing {
                coordinator.events.tryEmit(NavigationEvent.FlowDismiss(result, typeOf<TradersFlowResult>()))
                throw LinearFlowFinishException
            }

            override fun sendViewEvent(event: ViewEvent) {
                mediator.sendViewEvent(event)
            }
        }
    }

    CompositionLocalProvider(LocalFlowProvider provides component) {
        val flowState by coordinator.state.collectAsState()

        // Each branch is its own call site, so switching state drops the previous branch's
        // remembered engine, collector and scope.
        when (val currentState = flowState) {
            is TradersFlowState.Default -> {
                ScreenFlowContent(flowScope = scope) {
                    tradersFlow()
                }
            }

            is TradersFlowState.QuateVel -> {
                ScreenFlowContent(flowScope = scope) {
                    quateVelFlow(currentState)
                }
            }

            is TradersFlowState.MyQuateVel -> {
                ScreenFlowContent(flowScope = scope) {
                    myQuateVelFlow(currentState)
                }
            }

            is TradersFlowState.Settings -> {
                ScreenFlowContent(flowScope = scope) {
                    tradersSettingsFlow()
                }
            }
        }
    }

    return null
}

@Composable
private inline fun ScreenFlowContent(
    flowScope: FlowScope,
    noinline block: suspend ScreenFlowScope.() -> TradersFlowResult,
) {
    val backStack: List<Nothing> = emptyList()
    val parentEngine = LocalFlowEngine.current
    val eventSource = LocalFlowEventSource.current
    val engineStore = LocalLinearFlowEngineStore.current
    val flowKey = flowScope.component.flowKey

    val collector = remember {
        NavigationEventCollector().also { collector ->
            // the root engine has no parent flow to dismiss to
            if (parentEngine !is RootFlowEngine) {
                collector.handlers.add(
                    DismissHandler(typeOf<TradersFlowResult>(), { parentEngine.dismiss() }, flowKey)
                )
            }
        }
    }
    val screenScope = flowScope.rememberComponent { coroutineScope() }

    DisposableEffect(collector, eventSource) {
        eventSource.addCollector(collector)
        onDispose { eventSource.removeCollector(collector) }
    }

    // emptyList() equals any other empty list, so this key never changes and the engine is built
    // once per call site.
    val engine = remember(backStack) {
        LinearFlowEngine(
            parent = parentEngine,
            screens = backStack,
            coroutineScope = screenScope,
            flow = {
                // the flow finishes with the result of its screens
                with(flowScope) { finish(block()) }
            },
        )
    }

    // Unregistered under the same flow key on dispose, so the store holds only engines still in
    // composition.
    DisposableEffect(engineStore, engine) {
        engineStore.put(flowScope.component.flowKey, engine)
        onDispose { engineStore.remove(flowScope.component.flowKey) }
    }

    // One holder per call site, so saved screen state is not shared between state branches.
    val saveableStateHolder = rememberSaveableStateHolder()
    CompositionLocalProvider(LocalFlowEngine provides engine) {
        engine.Content(saveableStateHolder)
    }
}
