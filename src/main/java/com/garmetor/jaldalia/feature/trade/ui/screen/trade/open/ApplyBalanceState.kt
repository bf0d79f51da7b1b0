/*
 * Returns a copy of the view state holding the given balance.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import com.garmetor.common.domain.entity.Balance

private object ApplyBalanceState {
    suspend operator fun invoke(state: ViewState, balance: Balance) = state.copy(balance = balance)
}
