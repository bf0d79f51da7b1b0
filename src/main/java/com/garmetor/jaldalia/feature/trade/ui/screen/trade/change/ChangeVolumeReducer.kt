/*
 * Replaces only the volume text field inside the nested volumeState and keeps volumeState's other
 * fields and the outer state as they were.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import androidx.compose.ui.text.input.TextFieldValue

object ChangeVolumeReducer {
    suspend operator fun invoke(
        state: ViewState,
        value: TextFieldValue
    ): ViewState {
        return state.copy(
            volumeState = state.volumeState.copy(
                volume = value
            )
        )
    }
}
