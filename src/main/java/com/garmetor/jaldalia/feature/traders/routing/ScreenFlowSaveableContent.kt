/*
 * Renders the current screen of a linear flow engine and animates between screens as the engine's
 * transitions stream changes, keeping saved UI state per engine.
 */
package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.SaveableStateHolder
import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.emptyTransition

@Composable
fun ScreenFlowSaveableContent(
    stateHolder: SaveableStateHolder,
    engine: LinearFlowEngine<*>,
) {
    // Keying saveable state by engine.id keeps each engine's saved values apart, so one engine
    // does not restore another's state.
    stateHolder.SaveableStateProvider(engine.id) {
        // emptyTransition is shown until the transitions flow first emits.
        val transition by engine.transitions.collectAsState(emptyTransition)
        // A transition with a null destination renders nothing.
        AnimatedContent(
            targetState = transition,
            transitionSpec = ScreenFlowTransitionSpec,
            label = "screen transition content",
        ) { targetTransition ->
            targetTransition.to?.content?.invoke()
        }
    }
}
