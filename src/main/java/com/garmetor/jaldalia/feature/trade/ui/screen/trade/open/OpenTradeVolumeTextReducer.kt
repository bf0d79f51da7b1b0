/*
 * Reducer that stores the edited volume text, together with its selection, in volumeState; it does
 * no parsing and no min, max or step check.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import androidx.compose.ui.text.input.TextFieldValue

internal object OpenTradeVolumeTextReducer :
    suspend (ViewState, TextFieldValue) -> ViewState {
    override suspend fun invoke(state: ViewState, data: TextFieldValue) =
        state.copy(
            volumeState = state.volumeState.copy(volume = data),
        )
}
