/*
 * Replaces only the balance in a copy of the view state, leaving every other field unchanged.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import com.garmetor.common.domain.entity.Balance

class BalanceStateUpdate : suspend (ViewState, Balance) -> ViewState {

    override suspend fun invoke(
        state: ViewState,
        balance: Balance
    ): ViewState = state.copy(balance = balance)
}
