/*
 * Maps an accounts sub-flow state to the ordered list of ScreenResult values it implies; the
 * accounts list itself yields an empty list.
 */
package com.garmetor.jaldalia.feature.authorized.routing.mappers

import com.garmetor.jaldalia.feature.account.ui.accounts.AccountsResult
import com.garmetor.jaldalia.feature.account.ui.details.AccountDetailsResult
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState
import ru.evlarex.mvi.ScreenResult

fun AuthorizedFlowState.Flow.Accounts.toScreenFlowState(): List<ScreenResult> {
    return when (this) {
        is AuthorizedFlowState.Flow.Accounts.List -> listOf()
        is AuthorizedFlowState.Flow.Accounts.Details -> {
            listOf(ScreenResult(AccountsResult.Details(account)))
        }
        is AuthorizedFlowState.Flow.Accounts.TradingActivation -> {
            // TradingActivation first repeats the Details result for the same account, then adds
            // ActivateTrading carrying navigateFrom, and the list keeps that order.
            listOf(
                ScreenResult(AccountsResult.Details(account)),
                ScreenResult(AccountDetailsResult.ActivateTrading(navigateFrom)),
            )
        }
    }
}
