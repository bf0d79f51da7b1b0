/*
 * Returns a copy of the view state whose value state is the given money.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import com.garmetor.common.domain.entity.money.Money

private object UpdateAmountState {
    suspend operator fun invoke(state: ViewState, value: Money) = state.copy(valueState = value)
}
