/*
 * Hides the selector by copying ViewState with showSelector false; sortPeriod is not changed here.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import com.garmetor.jaldalia.feature.market.ui.entity.SortPeriodUI

internal val SortPeriodChangedReducer: suspend (ViewState, SortPeriodUI) -> ViewState =
    { state, period ->
        state.copy(showSelector = false)
    }
