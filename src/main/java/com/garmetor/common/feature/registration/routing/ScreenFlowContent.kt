/*
 * Shows the current screen of a linear flow engine and animates each change as the engine emits
 * transitions. Saved state is scoped to the engine id, and transitions are collected as Compose
 * state, starting from an empty transition. Each target's screen content is drawn inside
 * AnimatedContent.
 */
package com.garmetor.common.feature.registration.routing

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.SaveableStateHolder

import com.google.firebase.remoteconfig.c
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.Transition
import com.garmetor.core.ui.flow.emptyTransition

internal class ScreenFlowContent(
    private val stateHolder: SaveableStateHolder,
    private val engine: LinearFlowEngine
) {

    @Composable
    fun Content() {
        // Keying by engine id keeps this flow's saved state apart from other keys in the same
        // holder.
        stateHolder.SaveableStateProvider(engine.id) {
            val transition by engine.transitions
                .collectAsState(emptyTransition)

            // The spec treats a Backward direction as a pop. A target without a screen or content
            // draws nothing.
            AnimatedContent(
                targetState = transition,
                transitionSpec = {
                    val enter = targetState.enter
                    val pop = targetState.direction == Transition.Direction.Backward
                    c.d(initialState, pop, enter, this, null)
                },
                label = "screen transition content",
            ) { target ->
                target.to?.content?.invoke()
            }
        }
    }
}
