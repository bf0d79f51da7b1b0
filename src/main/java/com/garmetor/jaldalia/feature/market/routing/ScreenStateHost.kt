/*
 * Composable host that draws the current screen of a linear flow engine and animates each change
 * the engine's transition stream emits.
 */
package com.garmetor.jaldalia.feature.market.routing

import androidx.compose.animation.togetherWith

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.SaveableStateHolder
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.Transition
import com.garmetor.core.ui.flow.emptyTransition

class ScreenStateHost(
    private val stateHolder: SaveableStateHolder,
    private val engine: LinearFlowEngine,
) {
    @Composable
    operator fun invoke() {
        // Keying saved state by engine id keeps each engine's saveable state apart within the
        // shared holder.
        stateHolder.SaveableStateProvider(key = engine.id) {
            // Until the stream emits, emptyTransition is the starting value.
            val transition by engine.transitions.collectAsState(initial = emptyTransition)
            // The new enter runs together with the old exit, which is treated as a pop when the
            // new direction is Backward. A transition with no destination renders nothing.
            AnimatedContent(
                targetState = transition,
                transitionSpec = {
                    val enter = targetState.enter
                    enter togetherWith initialState.exit(isPop = targetState.direction == Transition.Direction.Backward)
                },
                label = "screen transition content",
            ) { animatedTransition ->
                animatedTransition.to?.content?.invoke()
            }
        }
    }
}
