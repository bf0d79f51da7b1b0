/*
 * Reducer that copies the view state with the received trading availability value.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability

internal val applyTradingAvailability: suspend (ViewState, TradingAvailability) -> ViewState =
    { m, s -> m.copy(tradingAvailability = s) }
