/*
 * Reduces a new amount text-field value into the view state by replacing only
 * copyingConfig.amount, copying every other field unchanged.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import androidx.compose.ui.text.input.TextFieldValue

internal class ChangeAmountReducer : suspend (ViewState, TextFieldValue) -> ViewState {

    override suspend fun invoke(state: ViewState, intent: TextFieldValue): ViewState = state.copy(
        copyingConfig = state.copyingConfig.copy(
            amount = intent
        )
    )
}
