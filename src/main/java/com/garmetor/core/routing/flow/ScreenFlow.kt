/*
 * Runs a script-driven linear flow of screens inside a FlowScope. A LinearFlowEngine is built as a
 * child of the engine from LocalFlowEngine, registered in the store under the component's flow
 * key, and provided to the content as the new LocalFlowEngine. The screen named by the engine's
 * current transition is shown through AnimatedContent. rememberFlowEngineCollector builds a
 * collector that, when the parent is not a root engine, hands results of type R to the parent via
 * accept; it stays registered with the event source while in composition.
 */
package com.garmetor.core.routing.flow

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalLinearFlowEngineStore
import com.garmetor.core.ui.flow.RootFlowEngine
import com.garmetor.core.ui.flow.Transition
import com.garmetor.core.ui.flow.emptyTransition
import com.garmetor.core.ui.flow.getFlowKey
import kotlin.reflect.typeOf
import ru.evlarex.mvi.ScreenResult

@Composable
public inline fun <S : Any, reified R : Any, C : FlowComponent<S, R>> FlowScope<S, R, C>.ScreenFlow(
    results: List<ScreenResult> = emptyList(),
    key: Any? = results,
    noinline script: suspend CombinedScreenFlowScope<S, R, C>.() -> Unit,
) {
    val parentFlowEngine = LocalFlowEngine.current
    val flowEventSource = LocalFlowEventSource.current
    val linearFlowEngineStore = LocalLinearFlowEngineStore.current

    val flowKey = component.getFlowKey()
    // The collector is remembered without keys, so it keeps the first flowKey and parent engine
    // even if either changes later.
    val navigationEventCollector = rememberFlowEngineCollector<R>(
        key = flowKey,
        engine = parentFlowEngine,
    )
    val coroutineScope = rememberComponent { coroutineScope() }
    // Keyed on both values, so swapping either one unregisters the old collector before the
    // current one is registered.
    DisposableEffect(navigationEventCollector, flowEventSource) {
        flowEventSource.register(navigationEventCollector)
        onDispose { flowEventSource.unregister(navigationEventCollector) }
    }
    // The engine, and so the script started from results, is rebuilt only when key changes; by
    // default key is results itself, so passing a different list restarts the flow.
    val flowEngine = remember(key) {
        LinearFlowEngine(
            parent = parentFlowEngine,
            initialState = results,
            coroutineScope = coroutineScope,
            script = {
                script(CombinedScreenFlowScope(this@ScreenFlow, this))
            },
        )
    }
    DisposableEffect(key1 = linearFlowEngineStore, key2 = flowEngine) {
        // The key is read once here so that onDispose unregisters exactly the key that was
        // registered.
        val key = component.getFlowKey()
        linearFlowEngineStore.register(key, flowEngine)
        onDispose { linearFlowEngineStore.unregister(key) }
    }
    val saveableStateHolder = rememberSaveableStateHolder()
    CompositionLocalProvider(LocalFlowEngine provides flowEngine) {
        // Saved screen state is scoped to the engine's id, so it is kept per engine.
        saveableStateHolder.SaveableStateProvider(key = flowEngine.id) {
            val transition by flowEngine.transitions.collectAsState(emptyTransition)
            // Until the engine emits, emptyTransition is the target; whenever a transition's to is
            // null, nothing is drawn.
            AnimatedContent(
                targetState = transition,
                transitionSpec = {
                    val enter = targetState.enter
                    // The leaving screen exits with the animation of the transition that brought
                    // it in, reversed when going back.
                    enter togetherWith initialState.exit(
                        isPop = targetState.direction == Transition.Direction.Backward,
                    )
                },
                label = "screen transition content",
            ) { targetState ->
                targetState.to?.content?.invoke()
            }
        }
    }
}

@PublishedApi
@Composable
internal inline fun <reified Result> rememberFlowEngineCollector(
    key: String,
    engine: FlowEngine,
) = remember {
    NavigationEventCollector().apply {
        // A root parent gets no dismiss handler, so its flows do not pass results upward through
        // this collector.
        if (engine !is RootFlowEngine) {
            handlers.add(
                DismissHandler<Result>(
                    typeOf<Result>(),
                    onResult = {
                        // The flow's result is the parent engine's result of the step that
                        // started this flow.
                        engine.accept(ScreenResult(it))
                    },
                    key = key,
                ),
            )
        }
    }
}
