/*
 * Returns a copy of ViewState with showSelector false, ignoring the Unit argument.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

internal val SelectorHiddenReducer: suspend (ViewState, Unit) -> ViewState =
    { state, _ ->
        state.copy(showSelector = false)
    }
