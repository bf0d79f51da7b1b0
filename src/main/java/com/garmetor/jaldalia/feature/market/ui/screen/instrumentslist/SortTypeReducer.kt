/*
 * Converts a domain SortType with toUiModel and puts the result in sortType of a copied ViewState.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import com.garmetor.jaldalia.feature.market.ui.mappers.toUiModel
import com.garmetor.jaldalia.feature.trade.domain.entity.SortType

internal val SortTypeReducer: suspend (ViewState, SortType) -> ViewState =
    { state, sortType ->
        state.copy(sortType = sortType.toUiModel())
    }
