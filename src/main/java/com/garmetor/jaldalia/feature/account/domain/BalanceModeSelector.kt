/*
 * Reads the balance mode out of an accounts model state, as a suspend function.
 */
package com.garmetor.jaldalia.feature.account.domain

import com.garmetor.common.domain.entity.BalanceMode

internal class BalanceModeSelector : suspend (AccountsModel.State) -> BalanceMode {

    override suspend operator fun invoke(state: AccountsModel.State): BalanceMode = state.balanceMode
}
