/*
 * Replaces only the volume in tradeVolumeState with the given TextFieldValue, keeping that nested
 * state's other fields.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import androidx.compose.ui.text.input.TextFieldValue

internal val TradeVolumeChangedReducer: suspend (ViewState, TextFieldValue) -> ViewState = { state, volume ->
    state.copy(
        tradeVolumeState = state.tradeVolumeState.copy(volume = volume),
    )
}
