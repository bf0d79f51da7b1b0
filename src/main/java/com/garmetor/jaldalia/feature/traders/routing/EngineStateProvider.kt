/*
 * Draws a LinearFlowEngine's current screen: the engine's transitions flow is collected as Compose
 * state, and each new transition is animated through AnimatedContent using ScreenTransitionSpec.
 */
package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.SaveableStateHolder

import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.emptyTransition

private class EngineStateProvider(
    private val stateHolder: SaveableStateHolder,
    private val engine: LinearFlowEngine,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Keying by engine.id ties the content's saveable state to this engine.
        stateHolder.SaveableStateProvider(engine.id) {
            // emptyTransition supplies a value before the flow's first emission.
            val screenTransition by engine.transitions.collectAsState(initial = emptyTransition)

            AnimatedContent(
                targetState = screenTransition,
                transitionSpec = ScreenTransitionSpec,
                label = "screen transition content",
            ) { transition ->
                transition.to?.content?.invoke()
            }
        }
    }
}
