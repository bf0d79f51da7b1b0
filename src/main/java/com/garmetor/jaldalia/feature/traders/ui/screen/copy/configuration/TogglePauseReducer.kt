/*
 * The Unit intent carries no data: each dispatch flips copyingConfig.isPause, so two dispatches
 * bring back the starting value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import kotlin.Unit

internal class TogglePauseReducer : suspend (ViewState, Unit) -> ViewState {
    override suspend fun invoke(
        state: ViewState,
        intent: Unit
    ): ViewState = state.copy(
        copyingConfig = state.copyingConfig
            .copy(isPause = !state.copyingConfig.isPause)
    )
}
