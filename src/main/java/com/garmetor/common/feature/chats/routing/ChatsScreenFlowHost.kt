/*
 * Shows the current transition of a LinearFlowEngine and animates between screens each time the
 * engine emits a new transition.
 */
package com.garmetor.common.feature.chats.routing

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.SaveableStateHolder

import com.garmetor.core.ui.flow.LinearFlowEngine
import com.garmetor.core.ui.flow.emptyTransition

@Composable
internal fun ChatsScreenFlowHost(
    stateHolder: SaveableStateHolder,
    engine: LinearFlowEngine,
) {
    // Saved state is keyed by engine.id, so each engine restores only its own rememberSaveable
    // values.
    stateHolder.SaveableStateProvider(key = engine.id) {
        // emptyTransition is used until the engine's flow emits its first transition.
        val transition by engine.transitions.collectAsState(emptyTransition)
        AnimatedContent(
            targetState = transition,
            transitionSpec = ScreenFlowEnterTransition,
            label = "screen transition content",
            content = { ScreenFlowContent(this, it) },
        )
    }
}
