package com.garmetor.common.feature.otp.routing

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
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.otp.ui.OtpScreen
import com.garmetor.common.feature.otp.ui.OtpScreenResult
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.DismissHandler
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.routing.flow.LocalFlowEventSource
import com.garmetor.core.routing.flow.NavigationEvent
import com.garmetor.core.routing.flow.NavigationEventCollector
import com.garmetor.core.routing.flow.withKey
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
import com.garmetor.core.ui.flow.emptyTransition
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
import ru.evlarex.mvi.event.ViewEvent

@Composable
public fun OtpFlow(otpScheme: OtpScheme, component: OtpFlowComponent): OtpFlowResult? {
    val flowComponent: FlowComponent = component
    val flowViewModelStore = LocalViewModelStore.current
    val viewEventHostMediator = LocalViewEventsHostMediator.current

    val coroutineScope = remember(component) { component.coroutineScope() }
    val flowEventSource: FlowEventSource = LocalFlowEventSource.current

    // Initialize flow coordinator
    val flowCoordinator = remember(component) {
        // Register flow view model providers
        runBlocking { flowViewModelStore.register(component.getFlowKey(), component.flowViewModelProviders()) }
        // Built only after the view model providers are registered, since runBlocking holds
        // composition until registration completes.
        component.coordinatorFactory().create(otpScheme)
    }

    // Update state when params change
    LaunchedEffect(otpScheme) {
        // Runs again on every new otpScheme, replacing the coordinator state with it.
        flowCoordinator.updateState { otpScheme }
    }

    // Register navigation events and forward coordinator events to the flow event source
    DisposableEffect(flowCoordinator, flowEventSource) {
        coroutineScope.launch {
            // Coordinator navigation events are registered before either collection starts.
            flowEventSource.register(flowCoordinator.navigationEvents) // handle events from coordinator
            flowEventSource.events // collect events from flow event source
                .onEach { flowCoordinator.onEvent(it) }
                .launchIn(this)

            // Events are tagged with this flow's key so the shared event source can tell which
            // flow sent them.
            flowCoordinator.events
                .map { it.withKey(component.getFlowKey()) }
                .onEach { flowEventSource.accept(it) }
                .launchIn(this)
        }
        // Unregistering is suspending, so it runs in the component scope, and that scope is
        // cancelled only once unregistering completes; cancelling first would abort it.
        onDispose {
            coroutineScope.launch {
                flowEventSource.unregister(flowCoordinator.navigationEvents)
                flowViewModelStore.unregister(component.getFlowKey(), component.flowViewModelProviders())
            }.invokeOnCompletion {
                coroutineScope.cancel()
            }
        }
    }

    val flowScope = remember {
        object : FlowScope {
            override val component: FlowComponent = flowComponent

            @Composable
            override fun <T> rememberComponent(factory: (FlowComponent) -> T): T {
                // No keys, so the factory runs once per call site while it stays in composition.
                return remember {
                    factory(component)
                }
            }

            override suspend fun ScreenFlowScope.finish(result: Any?): Nothing {
                // Result is tagged with the OtpFlowResult type so a DismissHandler for that type
                // can claim it.
                flowCoordinator.events.tryEmit(NavigationEvent.FlowDismiss(result, typeOf<OtpFlowResult>()))
                // Throwing ends the running screen script, which is why finish returns Nothing.
                throw LinearFlowFinishException
            }

            override fun sendViewEvent(viewEvent: ViewEvent) {
                viewEventHostMediator.sendViewEvent(viewEvent)
            }
        }
    }

    CompositionLocalProvider(
        LocalFlowProvider provides component,
    ) {
        val state = flowCoordinator.state.collectAsState()
        // Reading the state recomposes this content on coordinator state changes
        state.value

        val script: suspend CombinedScreenFlowScope<OtpScheme, OtpFlowResult, OtpFlowComponent>.() -> Unit =
            remember(otpScheme) { { otpScreenFlow(otpScheme) } }
        val initialNodes = emptyList<FlowNode>()
        val flowEngine = LocalFlowEngine.current
        val screenFlowEventSource = LocalFlowEventSource.current
        val store = LocalLinearFlowEngineStore.current
        val flowKey = flowScope.component.getFlowKey()
        // A root engine gets no dismiss handler, so an OtpFlowResult dismiss is handled only when
        // this flow is nested.
        val flowEngineCollector = remember {
            NavigationEventCollector().also { collector ->
                // Only nested flows register a dismiss handler
                if (flowEngine !is RootFlowEngine) {
                    collector.handlers.add(
                        DismissHandler<OtpFlowResult>(
                            typeOf<OtpFlowResult>(),
                            { result -> c.t(result, flowEngine) },
                            flowKey
                        )
                    )
                }
            }
        }
        // Engine coroutines run in a scope taken from the component once and reused across
        // recompositions.
        val engineScope = flowScope.rememberComponent { it.coroutineScope() }
        DisposableEffect(flowEngineCollector, screenFlowEventSource) {
            screenFlowEventSource.register(flowEngineCollector)
            onDispose {
                screenFlowEventSource.unregister(flowEngineCollector)
            }
        }
        // initialNodes is always an equal empty list, so the engine is built once per entry into
        // composition.
        val engine = remember(initialNodes) {
            LinearFlowEngine(
                parent = flowEngine,
                initialNodes = initialNodes,
                coroutineScope = engineScope,
                script = { script(CombinedScreenFlowScope(flowScope, this)) },
            )
        }
        DisposableEffect(store, engine) {
            store.register(flowScope.component.getFlowKey(), engine)
            onDispose {
                c.s(store, flowScope)
            }
        }
        val stateHolder = rememberSaveableStateHolder()
        CompositionLocalProvider(LocalFlowEngine provides engine) {
            // Saveable state is scoped to this engine's id, so another engine's screens do not
            // share it.
            stateHolder.SaveableStateProvider(engine.id) {
                // emptyTransition is shown until the engine emits its first transition.
                val transition by engine.transitions.collectAsState(emptyTransition)
                AnimatedContent(
                    targetState = transition,
                    transitionSpec = {
                        val enter = targetState.enter
                        c.d(initialState, targetState.direction == Transition.Direction.Backward, enter, this, null)
                    },
                    label = "screen transition content",
                ) { target ->
                    val content = target.to?.content
                    // A transition with no destination content draws nothing.
                    if (content != null) {
                        content()
                    }
                }
            }
        }
    }
    // Always null; the flow's outcome leaves through the FlowDismiss event, not this return value.
    return null
}

private suspend fun CombinedScreenFlowScope<OtpScheme, OtpFlowResult, OtpFlowComponent>.otpScreenFlow(
    scheme: OtpScheme,
) {
    val content: @Composable () -> OtpScreenResult = { OtpScreen(scheme) }
    // movableContentOf keeps the screen's composition state when AnimatedContent moves it between
    // slots.
    val screenResult = pushAndAwait(movableContentOf { content() }, NodeAnimation.Horizontal)
    // Any other result type fails the script with an error naming the value received.
    val result = screenResult.result as? OtpScreenResult
        ?: error("expected OtpScreenResult screen result but was ${screenResult.result}")

    // Every branch but NextStep calls finish, which never returns; NextStep pushes another OTP
    // screen for the new scheme, one recursion level per step.
    when (result) {
        is OtpScreenResult.Success -> finish(
            OtpFlowResult.OtpInputSuccess(
                scheme,
                result.result
            )
        )

        is OtpScreenResult.Skip -> finish(OtpFlowResult.OtpInputSkip(scheme, result.result))
        is OtpScreenResult.NextStep -> otpScreenFlow(result.scheme)
        is OtpScreenResult.ChangeCredentials -> {
            finish(OtpFlowResult.ChangeCredentials(result.scheme))
        }

        is OtpScreenResult.Dismissed -> finish(OtpFlowResult.OtpInputDismissed(scheme))
        is OtpScreenResult.SupportRequested -> finish(OtpFlowResult.SupportRequested(scheme))
        is OtpScreenResult.DismissedFromError -> finish(OtpFlowResult.OtpDismissedFromWithdrawalError(scheme))
    }
}
