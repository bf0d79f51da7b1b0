package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import androidx.compose.ui.text.input.TextFieldValue

// Stores the value currently typed into the trailing stop field.
internal val ChangeTrailingStopState: suspend (ViewState, TextFieldValue) -> ViewState = { state, input ->
    state.copy(trailingStopInput = input)
}
