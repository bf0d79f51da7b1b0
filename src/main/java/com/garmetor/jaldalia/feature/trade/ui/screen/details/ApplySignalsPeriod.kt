/*
 * Reducer that records the chosen signals filter period in a copy of the view state.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import com.garmetor.jaldalia.feature.trade.domain.entity.SignalsFilter

internal val applySignalsPeriod: suspend (ViewState, SignalsFilter.Period) -> ViewState =
    { m, p -> m.copy(signalPeriod = p) }
