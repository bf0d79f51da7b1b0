/*
 * Renders a linear flow engine's current screen and animates to each new Transition its
 * transitions flow emits.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.emptyTransition

class AccountsFlowScreenHost(
    private val engine: LinearFlowEngine,
) {
    @Composable
    public fun Content() {
        // emptyTransition is the state used until the flow first emits, so the first composition
        // has something to render.
        val screenTransition by engine.transitions.collectAsState(emptyTransition)
        AnimatedContent(
            targetState = screenTransition,
            transitionSpec = AccountsFlowTransitionSpec,
            label = "screen transition content",
        ) {
            // AccountsFlowTransitionSpec picks the animation, and this call draws the target
            // transition's screen.
            AccountsFlowTransitionContent(scope = this, transition = it)
        }
    }
}
