/*
 * Renders a linear flow engine's current screen and animates between screens as the engine emits
 * transitions. Output is wrapped in saveable state keyed by the engine id, and AnimatedContent
 * swaps the content on each transition.
 */
package com.garmetor.common.app.routing

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.SaveableStateHolder
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.Transition
import com.garmetor.core.ui.flow.emptyTransition

@Composable
internal fun ScreenFlowContent(stateHolder: SaveableStateHolder, engine: LinearFlowEngine) {
    // Keying by engine.id keeps saved UI state separate for each engine.
    stateHolder.SaveableStateProvider(engine.id) {
        TransitionHost(engine)
    }
}

@Composable
private fun TransitionHost(engine: LinearFlowEngine) = Unit.run {
    // emptyTransition is shown until the engine emits its first transition.
    val transition by engine.transitions.collectAsState(emptyTransition)
    // Enter comes from the incoming transition and exit from the outgoing one, which is told
    // whether the move is backward; a null destination renders nothing.
    AnimatedContent(
        targetState = transition,
        transitionSpec = {
            val enter = targetState.enter
            enter togetherWith initialState.exit(targetState.direction == Transition.Direction.Backward)
        },
        label = "screen transition content"
    ) { target ->
        target.to?.content?.invoke()
    }
}
