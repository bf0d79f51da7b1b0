package com.garmetor.jaldalia.feature.globalsearch.routing

import com.garmetor.core.ui.flow.getFlowKey
import ru.evlarex.mvi.ScreenResult
import androidx.compose.animation.togetherWith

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
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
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
import com.garmetor.jaldalia.feature.globalsearch.routing.di.GlobalSearchFlowComponent
import com.garmetor.jaldalia.feature.globalsearch.ui.screen.GlobalSearchResult
import com.garmetor.jaldalia.feature.globalsearch.ui.screen.GlobalSearchScreen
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
internal fun GlobalSearchFlow(component: GlobalSearchFlowComponent): GlobalSearchFlowResult? {
	val flowComponent: FlowComponent = component
	val context = GlobalSearchFlowState
	val viewModelStore = LocalViewModelStore.current
	val mediator = LocalViewEventsHostMediator.current
	val scope = remember(component) { component.coroutineScope() }
	val eventsSource = LocalFlowEventSource.current
	val coordinator = remember(component) {
		// Blocks composition until the view-model providers are registered, so they exist before
		// the coordinator is built. Keyed on component, so this runs once per component.
		runBlocking { viewModelStore.register(component.flowKey, component.flowViewModelProviders()) }
		component.coordinatorFactory().create(context)
	}
	// GlobalSearchFlowState is a single object, so this effect runs only once.
	LaunchedEffect(context) { coordinator.updateState { context } }
	DisposableEffect(coordinator, eventsSource) {
		// The collectors run as children of this launch and stop when the scope is cancelled on
		// dispose.
		scope.launch {
			eventsSource.register(coordinator.navigationEvents)
			eventsSource.events.onEach(coordinator::onEvent).launchIn(this)

			// Each coordinator event is tagged with this flow's key before forwarding, so handlers
			// registered for that key can match it.
			coordinator.events
				.map { event -> event.withKey(component.flowKey) }
				.onEach { eventsSource.accept(it) }
				.launchIn(this)
		}

		onDispose {
			// The scope is cancelled only after this job completes. Cancelling it first would
			// abort the unregister calls.
			scope.launch {
				eventsSource.unregister(coordinator.navigationEvents)
				viewModelStore.unregister(component.flowKey, component.flowViewModelProviders())
			}.invokeOnCompletion { scope.cancel() }
		}
	}

	val flowScope = remember { object : FlowScope {
		override val component: FlowComponent = flowComponent

		@Composable
		override fun <T> rememberComponent(factory: (FlowComponent) -> T): T =
			remember { factory(component) }

		override suspend fun ScreenFlowScope.finish(result: Any?): Nothing {
			coordinator.events.tryEmit(
				NavigationEvent.FlowDismiss(result, typeOf<GlobalSearchFlowResult>())
			)
			// Always throws after emitting the dismiss event, so the script never runs past a
			// finish call. The result reaches the caller through the event, not a return value.
			throw LinearFlowFinishException
		}

		override fun sendViewEvent(event: ViewEvent) = mediator.sendViewEvent(event)
	} }

	CompositionLocalProvider(LocalFlowProvider provides component) {
		// reading the state makes the flow recompose whenever it changes
		coordinator.state.collectAsState().value
		BottomBarStateRestoreEffect(false)

		val script: suspend CombinedScreenFlowScope<GlobalSearchFlowState, GlobalSearchFlowResult, GlobalSearchFlowComponent>.() -> Unit = {
			val screen: @Composable () -> GlobalSearchResult = { GlobalSearchScreen() }
			val screenResult = pushAndAwait(movableContentOf { screen() }, NodeAnimation.Horizontal)
			when (val result = screenResult.result as? GlobalSearchResult
				?: error("expected GlobalSearchResult screen result but was ${screenResult.result}")) {
				is GlobalSearchResult.NavigateToInstrument
				-> finish(GlobalSearchFlowResult.Instruments(result.symbol))
				is GlobalSearchResult.NavigateToTrader
				-> finish(GlobalSearchFlowResult.Trader(result.id))
			}
		}

		val nodes = emptyList<FlowNode>()
		val flowEngine = LocalFlowEngine.current
		val flowEventSource = LocalFlowEventSource.current
		val store = LocalLinearFlowEngineStore.current
		val flowKey = flowScope.component.flowKey
		val flowEngineCollector = remember {
			NavigationEventCollector().also { collector ->
				// a nested flow hands its dismiss result over to the parent engine
				if (flowEngine !is RootFlowEngine) {
					collector.handlers.add(
						DismissHandler(typeOf<GlobalSearchFlowResult>(), { result -> flowEngine.accept(ScreenResult(result)) }, flowKey)
					)
				}
			}
		}
		val screenScope = flowScope.rememberComponent { it.coroutineScope() }
		DisposableEffect(flowEngineCollector, flowEventSource) {
			flowEventSource.register(flowEngineCollector)
			onDispose { flowEventSource.unregister(flowEngineCollector) }
		}
		// Empty lists are equal, so this key never changes and the engine is created once.
		val engine = remember(nodes) {
			LinearFlowEngine(
				parent = flowEngine,
				initialNodes = nodes,
				scope = screenScope,
				script = { script(CombinedScreenFlowScope(flowScope, this)) },
			)
		}
		DisposableEffect(store, engine) {
			store.register(flowScope.component.flowKey, engine)
			onDispose { store.unregister(flowScope.component.getFlowKey()) }
		}
		val stateHolder = rememberSaveableStateHolder()
		CompositionLocalProvider(LocalFlowEngine provides engine) {
			// Saved UI state is scoped to this engine's id.
			stateHolder.SaveableStateProvider(engine.id) {
				// Starts from emptyTransition until the engine emits. A transition with no target
				// node renders nothing.
				val transition by engine.transitions.collectAsState(emptyTransition)
				AnimatedContent(
					targetState = transition,
					transitionSpec = {
						val enter = targetState.enter
						enter togetherWith initialState.exit(isPop = targetState.direction == Transition.Direction.Backward)
					},
					label = "screen transition content",
				) { target ->
					target.to?.content?.invoke()
				}
			}
		}
	}
	// Always null. The flow result is delivered only through the dismiss event.
	return null
}
