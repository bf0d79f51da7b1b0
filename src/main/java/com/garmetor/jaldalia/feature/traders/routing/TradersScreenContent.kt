/*
 * Draws the current screen of a linear flow engine by collecting its transitions and animating
 * between them. Each transition's target content is drawn, or nothing when the target or its
 * content is null.
 */
package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.SaveableStateHolder

import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.Transition
import com.garmetor.core.ui.flow.emptyTransition

class TradersScreenContent(
    private val stateHolder: SaveableStateHolder,
    private val engine: LinearFlowEngine
) {

    @Composable
    operator fun invoke() {
        stateHolder.SaveableStateProvider(engine.id) {
            // Until the engine emits, emptyTransition is shown. A helper builds the animation spec
            // from the previous state, whether the new transition goes backward, and the new
            // transition's enter value.
            AnimatedContent(
                engine.transitions.collectAsState(initial = emptyTransition).value,
                label = "screen transition content",
                transitionSpec = {
                    val enter = targetState.enter
                    com.google.firebase.remoteconfig.c.d(
                        initialState,
                        targetState.direction == Transition.Direction.Backward,
                        enter,
                        this,
                        null
                    )
                },
            ) { transition ->
                transition.to?.content?.invoke()
            }
        }
    }
}
