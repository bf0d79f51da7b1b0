package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.trailingStopMin
import com.garmetor.uikit.component.textfield.toTextFieldValue
import java.math.BigDecimal

/**
 * Opens the trailing-stop configuration for [opened], prefilling the input with its current
 * trailing-stop points or the minimum trailing stop.
 */
internal fun withOpenedTrailingStop(state: ViewState, opened: ActiveTrade.Instrument.Opened): ViewState {
    // An existing trailing stop's points are used as they are, even below the minimum. Only a
    // trade without one gets trailingStopMin.
    val offset = opened.trailingStop?.let { BigDecimal.valueOf(it.points.toLong()) } ?: trailingStopMin
    return state.copy(tradeWithActiveLimits = opened, trailingStop = offset.toTextFieldValue())
}
