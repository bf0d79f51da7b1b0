/*
 * Draws the current screen of a LinearFlowEngine as composable content. It animates between
 * screens whenever the engine emits a new transition, and keeps saved UI state per engine id.
 */
package com.garmetor.jaldalia.feature.traders.routing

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
    private val engine: LinearFlowEngine,
) : @Composable () -> Unit {
    /**
     * Keying the saved state by engine.id keeps each engine's rememberSaveable values apart, so a
     * screen shown again gets back its own state.
     */
    @Composable
    override fun invoke(): Unit = stateHolder.SaveableStateProvider(
        key = engine.id,
    ) {
        // emptyTransition is shown until the engine's transitions flow first emits.
        val transition by engine.transitions.collectAsState(emptyTransition)

        // The spec gives c.d the previous state, whether the new transition goes Backward, and its
        // enter flag. The content draws the destination screen, or nothing when the destination or
        // its content is null.
        AnimatedContent(
            targetState = transition,
            transitionSpec = {
                c.d(
                    initialState,
                    targetState.direction == Transition.Direction.Backward,
                    targetState.enter,
                    this,
                    null,
                )
            },
            label = "screen transition content",
            content = {
                it.to?.content?.invoke()
            },
        )
    }
}
