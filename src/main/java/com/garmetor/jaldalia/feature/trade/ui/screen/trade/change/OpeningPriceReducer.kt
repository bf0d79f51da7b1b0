/*
 * Stores the edited opening-price text field in the view state and keeps every other field as it
 * was.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import androidx.compose.ui.text.input.TextFieldValue

object OpeningPriceReducer {
    suspend operator fun invoke(
        state: ViewState,
        value: TextFieldValue
    ): ViewState {
        return state.copy(
            openingPrice = value
        )
    }
}
