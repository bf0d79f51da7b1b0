/*
 * Replaces the trailing-stop text value. If trailingStopState is null, the update is dropped and
 * the state stays null rather than being created.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import androidx.compose.ui.text.input.TextFieldValue

object TrailingStopValueReducer {
    suspend operator fun invoke(
        state: ViewState,
        value: TextFieldValue
    ): ViewState {
        return state.copy(
            trailingStopState = state.trailingStopState?.copy(
                value = value
            )
        )
    }
}
