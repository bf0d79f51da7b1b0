/*
 * Collects the engine's transitions as Compose state and animates from one transition to the next.
 * The drawing of each transition is handed to the Render extension of ScreenTransitionContent.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.emptyTransition

internal class ScreenFlowTransition(private val engine: LinearFlowEngine) {

    @Composable
    operator fun invoke() {
        with(ScreenTransitionContent()) {
            // emptyTransition is the value used until the engine's flow emits.
            val transition by engine.transitions.collectAsState(emptyTransition)

            // Each new transition becomes the target, and the lambda draws whichever transition is
            // currently shown.
            AnimatedContent(
                targetState = transition,
                transitionSpec = screenTransitionSpec,
                label = "screen transition content",
            ) { transition ->
                Render(transition)
            }
        }
    }
}
