/*
 * Replaces the state's whole trading availability map with the given one, so symbols missing from
 * the new map drop out of the state.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability

class SetTradingAvailabilityTransition {

    suspend operator fun invoke(
        state: ViewState,
        tradingAvailability: Map<Symbol, TradingAvailability>,
    ): ViewState = state.copy(
        tradingAvailability = tradingAvailability
    )
}
