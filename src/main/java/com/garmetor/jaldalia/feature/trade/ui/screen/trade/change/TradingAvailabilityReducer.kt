/*
 * Stores the latest trading availability in the view state, replacing the previous value and
 * leaving all other fields unchanged.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability

object TradingAvailabilityReducer {
    suspend operator fun invoke(
        state: ViewState,
        availability: TradingAvailability
    ): ViewState {
        return state.copy(
            tradingAvailability = availability
        )
    }
}
