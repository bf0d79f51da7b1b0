/*
 * Renders the current screen of a LinearFlowEngine and animates between screens as the engine
 * emits transitions. Saved UI state is keyed by the engine's id. The animation spec comes from
 * c.d, given the previous transition, whether the new one goes backward, and its enter value.
 */
package com.garmetor.common.feature.auth.routing

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.SaveableStateHolder
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.Transition
import com.garmetor.core.ui.flow.emptyTransition

private class SavedScreenContent(
    private val stateHolder: SaveableStateHolder,
    private val engine: LinearFlowEngine,
) {

    @Composable
    fun Content() {
        stateHolder.SaveableStateProvider(
            key = engine.id,
        ) {

            // emptyTransition is shown until the engine emits its first transition.
            val transition =
                engine.transitions.collectAsState(emptyTransition).value

            AnimatedContent(
                targetState = transition,
                label = "screen transition content",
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
            ) { targetTransition ->
                targetTransition.to?.content?.invoke()
            }
        }
    }

}
