/*
 * Reducer that copies the view state, putting the sort period into its changePricePeriod field.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import com.garmetor.jaldalia.feature.trade.domain.entity.SortPeriod

internal val applySortPeriod: suspend (ViewState, SortPeriod) -> ViewState =
    { m, period -> m.copy(changePricePeriod = period) }
