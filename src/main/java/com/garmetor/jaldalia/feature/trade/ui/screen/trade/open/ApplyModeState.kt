/*
 * Returns a copy of the view state with the new mode, and refills an opening price that parses to
 * zero from the instrument's current quote.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.uikit.component.textfield.toBigDecimal

import java.math.BigDecimal

internal object ApplyModeState {
    suspend operator fun invoke(
        state: ViewState,
        mode: ActiveTrade.Instrument.Mode
    ) = state.copy(
        mode = mode,
        // A zero opening price is replaced by the current quote for the trade direction.
        openingPrice = state.openingPrice.takeIf { it.toBigDecimal()?.compareTo(BigDecimal.ZERO) != 0 }
            ?: when (state.direction) {
                // Selling takes the bid and buying the ask; with no instrument or quote, the zero
                // price is kept.
                ActiveTrade.Instrument.Direction.Selling -> state.instrument?.bid
                ActiveTrade.Instrument.Direction.Buying -> state.instrument?.ask
            }?.toPlainString()?.let {
                TextFieldValue(it)
            } ?: state.openingPrice
    )
}
