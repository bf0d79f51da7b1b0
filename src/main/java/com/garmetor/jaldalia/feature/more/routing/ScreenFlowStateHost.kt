/*
 * Renders the current screen of a LinearFlowEngine with animated switching, keeping saved state
 * under the engine id. The engine's transitions flow is collected as Compose state, starting from
 * emptyTransition until it emits. Each new transition becomes the AnimatedContent target, and its
 * destination content is drawn only when both to and content are non-null.
 */
package com.garmetor.jaldalia.feature.more.routing

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.SaveableStateHolder

import com.google.firebase.remoteconfig.c
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.Transition
import com.garmetor.core.ui.flow.emptyTransition

internal class ScreenFlowStateHost(
    private val stateHolder: SaveableStateHolder,
    private val engine: LinearFlowEngine,
) {

    @Composable
    operator fun invoke() {
        stateHolder.SaveableStateProvider(engine.id) {
            val currentStack by engine.transitions.collectAsState(emptyTransition)
            AnimatedContent(
                targetState = currentStack,
                transitionSpec = {
                    val enter = targetState.enter
                    c.d(
                        initialState,
                        targetState.direction == Transition.Direction.Backward,
                        enter,
                        this,
                        null
                    )
                },
                label = "screen transition content"
            ) { transition ->
                transition.to?.content?.invoke()
            }
        }
    }
}
