package com.garmetor.common.feature.myfriends.routing

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import com.google.firebase.remoteconfig.c
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.myfriends.routing.di.MyFriendsFlowComponent
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.MyFriendsScreen
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.partnership.PartnershipAgreementScreen
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.DismissHandler
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.routing.flow.LocalFlowEventSource
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.routing.flow.NavigationEventCollector
import com.garmetor.core.routing.flow.withKey
import com.garmetor.core.ui.flow.emptyTransition
import com.garmetor.core.ui.flow.FlowNode
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LinearFlowFinishException
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.LocalLinearFlowEngineStore
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.core.ui.flow.RootFlowEngine
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.core.ui.flow.Transition
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEvent
import kotlin.reflect.typeOf

@Composable
public fun MyFriendsFlow(
    component: MyFriendsFlowComponent,
    state: MyFriendsFlowState = MyFriendsFlowState,
): MyFriendsFlowResult? {
    val flowComponent = component
    val vmStore = LocalViewModelStore.current
    val mediator = LocalViewEventsHostMediator.current
    val flowComponentScope = remember(component) { component.coroutineScope() }
    val eventSource = LocalFlowEventSource.current
    val coordinator = remember(component) {
        // The remember block cannot suspend, so registering the view model providers blocks until
        // it finishes. This happens once per component, before the coordinator is created.
        runBlocking { vmStore.register(component.flowKey, component.flowViewModelProviders()) }
        component.coordinatorFactory().create(state)
    }
    // Re-runs whenever a new state is passed in, replacing the coordinator's state with it.
    LaunchedEffect(state) {
        coordinator.updateState { state }
    }
    // Runs again when the coordinator or event source changes. Incoming events go to the
    // coordinator, and the coordinator's own events are tagged with this flow's key before being
    // forwarded.
    DisposableEffect(coordinator, eventSource) {
        flowComponentScope.launch {
            eventSource.register(coordinator.navigationEvents)
            eventSource.events
                .onEach(coordinator::onEvent)
                .launchIn(this)
            coordinator.events
                .map { it.withKey(component.flowKey) }
                .onEach { eventSource.accept(it) }
                .launchIn(this)
        }
        onDispose {
            flowComponentScope.launch {
                eventSource.unregister(coordinator.navigationEvents)
                vmStore.unregister(component.flowKey, component.flowViewModelProviders())
            }.invokeOnCompletion {
                flowComponentScope.cancel()
            }
        }
    }
    val flowScope = remember {
        object : FlowScope<MyFriendsFlowState, MyFriendsFlowResult, MyFriendsFlowComponent> {

            override val component: MyFriendsFlowComponent = flowComponent

            @Composable
            override fun <T> rememberComponent(factory: (FlowComponent) -> T): T =
                remember { factory(flowComponent) }

            /**
             * Emits the dismiss event with the result's type, then throws to stop the running
             * script. That is why the function never returns normally.
             */
            override suspend fun ScreenFlowScope.finish(result: MyFriendsFlowResult): Nothing {
                coordinator.events.tryEmit(NavigationEvent.FlowDismiss(result, typeOf<MyFriendsFlowResult>()))
                throw LinearFlowFinishException
            }

            override fun sendViewEvent(event: ViewEvent) = mediator.sendViewEvent(event)
        }
    }

    CompositionLocalProvider(
        LocalFlowProvider provides component,
    ) {
        // The flow content only depends on state being read, not on the value itself.
        val flowState = coordinator.state.collectAsState()
        // Reading the value subscribes the flow content to state changes
        @Suppress("UNUSED_VARIABLE")
        val currentState: MyFriendsFlowState = flowState.value

        BottomBarStateRestoreEffect(false)

        val script: suspend CombinedScreenFlowScope<MyFriendsFlowState, MyFriendsFlowResult, MyFriendsFlowComponent>.() -> Unit =
            remember {
                {
                    val friendsResult = pushAndAwait(movableContentOf { MyFriendsScreen() }, NodeAnimation.Horizontal)
                    // Each screen in this script must finish with Unit. Any other result fails the
                    // script with an error instead of being ignored.
                    if (friendsResult.result !is Unit) {
                        error("expected Unit screen result but was ${friendsResult.result}")
                    }
                    val agreementResult =
                        pushAndAwait(movableContentOf { PartnershipAgreementScreen() }, NodeAnimation.Horizontal)
                    if (agreementResult.result !is Unit) {
                        error("expected Unit screen result but was ${agreementResult.result}")
                    }
                }
            }
        val nodes = emptyList<FlowNode>()
        val parentEngine = LocalFlowEngine.current
        val screenEventSource = LocalFlowEventSource.current
        val engineStore = LocalLinearFlowEngineStore.current
        val flowKey = flowScope.component.flowKey
        val collector = remember {
            NavigationEventCollector().also { eventCollector ->
                // A nested flow hands its dismiss result to the parent engine
                if (parentEngine !is RootFlowEngine) {
                    eventCollector.handlers.add(
                        DismissHandler<MyFriendsFlowResult>(
                            typeOf<MyFriendsFlowResult>(),
                            { result -> c.t(result, parentEngine) },
                            flowKey,
                        )
                    )
                }
            }
        }
        // Remembered on the first composition, so the engine keeps the same scope across
        // recompositions.
        val screenScope = flowScope.rememberComponent { it.coroutineScope() }
        // The collector receives screen events only while this flow is in composition.
        DisposableEffect(collector, screenEventSource) {
            screenEventSource.register(collector)
            onDispose {
                screenEventSource.unregister(collector)
            }
        }
        // The engine starts with no nodes, and the script pushes every screen.
        val engine = remember(nodes) {
            LinearFlowEngine(parent = parentEngine, initialNodes = nodes, coroutineScope = screenScope) {
                script(CombinedScreenFlowScope(flowScope, this))
            }
        }
        DisposableEffect(engineStore, engine) {
            // Registered under the flow key so the engine can be looked up by that key while the
            // flow is composed.
            engineStore.register(flowScope.component.flowKey, engine)
            onDispose {
                c.s(engineStore, flowScope)
            }
        }
        val stateHolder = rememberSaveableStateHolder()
        CompositionLocalProvider(
            LocalFlowEngine provides engine,
        ) {
            // Saved UI state is keyed by the engine id, so each engine restores only its own
            // screens' state.
            stateHolder.SaveableStateProvider(engine.id) {
                val transition by engine.transitions.collectAsState(emptyTransition)
                AnimatedContent(
                    targetState = transition,
                    transitionSpec = {
                        val enter = targetState.enter
                        c.d(initialState, targetState.direction == Transition.Direction.Backward, enter, this, null)
                    },
                    label = "screen transition content",
                ) { target ->
                    target.to?.content?.invoke()
                }
            }
        }
    }

    // The flow's result is never returned here. It leaves only through the dismiss event emitted
    // by finish.
    return null
}
