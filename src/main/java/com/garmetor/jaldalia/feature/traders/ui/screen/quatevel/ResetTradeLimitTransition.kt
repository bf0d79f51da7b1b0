/*
 * Returns a state copy with quickLimitTypeDetails and clearTradeLimitDetails both set to null,
 * carrying over all other fields.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit

class ResetTradeLimitTransition {

    suspend operator fun invoke(
        state: ViewState,
        data: TradeLimit.Type,
    ): ViewState = state.copy(
        quickLimitTypeDetails = null,
        clearTradeLimitDetails = null
    )
}
