/*
 * Returns a copy of the view state holding the opening price field value as given.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import androidx.compose.ui.text.input.TextFieldValue

private object ApplyOpeningPriceState {
    suspend operator fun invoke(
        state: ViewState,
        openingPrice: TextFieldValue
    ) = state.copy(openingPrice = openingPrice)
}
