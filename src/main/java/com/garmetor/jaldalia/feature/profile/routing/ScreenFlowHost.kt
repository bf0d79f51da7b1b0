/*
 * Wraps the flow's animated screen content in a SaveableStateProvider keyed by the engine id, so
 * saveable UI state is kept separately for each engine.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import com.garmetor.core.ui.flow.LinearFlowEngine

internal class ScreenFlowHost(
    private val stateHolder: SaveableStateHolder,
    private val engine: LinearFlowEngine,
) {
    @Composable
    operator fun invoke() {
        stateHolder.SaveableStateProvider(engine.id) {
            ScreenFlowTransition(engine).invoke()
        }
    }
}
