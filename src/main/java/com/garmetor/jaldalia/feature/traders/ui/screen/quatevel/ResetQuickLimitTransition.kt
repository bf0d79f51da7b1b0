/*
 * Clears the quick limit type details and the clear-trade-limit details, leaving every other state
 * field as it was.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit

class ResetQuickLimitTransition {

    suspend operator fun invoke(
        state: ViewState,
        data: TradeLimit.Type,
    ): ViewState = state.copy(
        quickLimitTypeDetails = null,
        clearTradeLimitDetails = null
    )
}
