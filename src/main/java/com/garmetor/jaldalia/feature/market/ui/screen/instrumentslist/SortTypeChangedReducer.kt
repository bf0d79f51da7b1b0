/*
 * Hides the selector by copying ViewState with showSelector false; sortType is not changed here.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import com.garmetor.jaldalia.feature.market.ui.entity.SortTypeUI

internal val SortTypeChangedReducer: suspend (ViewState, SortTypeUI) -> ViewState =
    { state, sortType ->
        state.copy(showSelector = false)
    }
