/*
 * Reducer that puts the latest Account into the view state, leaving all other fields unchanged.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import com.garmetor.jaldalia.feature.account.domain.entity.Account

internal object OpenTradeAccountReducer :
    suspend (ViewState, Account) -> ViewState {
    override suspend fun invoke(state: ViewState, data: Account) = state.copy(
        account = data,
    )
}
