/*
 * Maps a domain SortPeriod to its UI model with toUiModel and stores it as sortPeriod in a
 * ViewState copy, other fields unchanged.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import com.garmetor.jaldalia.feature.market.ui.mappers.toUiModel
import com.garmetor.jaldalia.feature.trade.domain.entity.SortPeriod

internal val SortPeriodReducer: suspend (ViewState, SortPeriod) -> ViewState =
    { state, period ->
        state.copy(sortPeriod = period.toUiModel())
    }
