/*
 * Reduces a chosen CopyType into the view state by replacing only copyingConfig.copyType and
 * copying every other field unchanged.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import com.garmetor.jaldalia.feature.traders.domain.entity.CopyType

internal class SelectCopyTypeReducer : suspend (ViewState, CopyType) -> ViewState {
    override suspend fun invoke(state: ViewState, intent: CopyType): ViewState = state.copy(
        copyingConfig = state.copyingConfig.copy(
            copyType = intent
        )
    )
}
