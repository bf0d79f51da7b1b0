/*
 * Draws the current screen of a linear flow engine and animates between screens as the engine
 * emits transitions. The content sits in a saveable state slot keyed by the engine's id. Whether a
 * transition runs backward is passed as a flag to the call that builds the animation spec.
 */
package com.garmetor.common.feature.finances.routing

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.SaveableStateHolder

import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.Transition
import com.garmetor.core.ui.flow.emptyTransition

class FinancesFlowScreenHost(
    private val stateHolder: SaveableStateHolder,
    private val engine: LinearFlowEngine,
) {
    @Composable
    operator fun invoke() {
        // Saved state is scoped to this key, so each engine id keeps its own saved state.
        stateHolder.SaveableStateProvider(engine.id) {
            val transition by engine.transitions.collectAsState(initial = emptyTransition)
            // A transition with no target, or a target without content, draws nothing.
            AnimatedContent(
                targetState = transition,
                transitionSpec = {
                    val enter = targetState.enter
                    com.google.firebase.remoteconfig.c.d(
                        initialState,
                        targetState.direction == Transition.Direction.Backward,
                        enter,
                        this,
                        null,
                    )
                },
                label = "screen transition content",
            ) { target ->
                target.to?.content?.invoke()
            }
        }
    }
}
