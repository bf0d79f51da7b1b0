/*
 * Copies the view state, replacing only the copying config's volume with the new field value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import androidx.compose.ui.text.input.TextFieldValue

internal data object ChangeVolumeReducer {

    suspend operator fun invoke(state: ViewState, value: TextFieldValue) = state.copy(
        copyingConfig = state.copyingConfig.copy(volume = value),
    )
}
