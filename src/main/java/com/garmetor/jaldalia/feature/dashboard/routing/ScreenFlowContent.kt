/*
 * Renders a linear flow engine's current screen, animating between screens as the engine emits
 * transitions, with saved UI state scoped by engine id.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import androidx.compose.animation.togetherWith

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.SaveableStateHolder
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.Transition
import com.garmetor.core.ui.flow.emptyTransition

internal class ScreenFlowContent(
    private val stateHolder: SaveableStateHolder,
    private val engine: LinearFlowEngine,
) {

    @Composable
    operator fun invoke() {
        stateHolder.SaveableStateProvider(engine.id) {
            // Starts from emptyTransition until the engine's transitions flow first emits.
            val transitions by engine.transitions.collectAsState(emptyTransition)
            // The new transition's enter runs with the previous one's exit, which gets isPop true
            // only for Backward; a null target draws nothing.
            AnimatedContent(
                targetState = transitions,
                transitionSpec = {
                    val enter = targetState.enter
                    enter togetherWith initialState.exit(isPop = targetState.direction == Transition.Direction.Backward)
                },
                label = "screen transition content",
            ) { transition ->
                transition.to?.content?.invoke()
            }
        }
    }
}
