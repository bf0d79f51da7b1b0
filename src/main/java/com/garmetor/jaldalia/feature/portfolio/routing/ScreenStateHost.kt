/*
 * Builds a composable that keys saved UI state by the engine's id and renders the engine's
 * animated transitions inside that saved state.
 */
package com.garmetor.jaldalia.feature.portfolio.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder

import com.garmetor.core.ui.flow.LinearFlowEngine

typealias ScreenStateHost = @Composable LinearFlowEngine.() -> Unit

@Suppress("ComposableNaming")
private fun ScreenStateHost(
    stateHolder: SaveableStateHolder
): ScreenStateHost = {
    stateHolder.SaveableStateProvider(id) { TransitionHost()(this) }
}
