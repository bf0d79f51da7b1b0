/*
 * Copies the view state, replacing only the copying config's amount with the new field value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import androidx.compose.ui.text.input.TextFieldValue

internal data object AmountChangeReducer {

    suspend operator fun invoke(state: ViewState, value: TextFieldValue) = state.copy(
        copyingConfig = state.copyingConfig.copy(amount = value),
    )
}
