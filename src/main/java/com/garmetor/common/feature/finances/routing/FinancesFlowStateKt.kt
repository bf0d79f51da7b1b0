/*
 * Maps a finances flow state to an ordered list of screen results, each wrapped in ScreenResult
 * before it is returned. The result depends only on which variant the state is, and its uuid
 * values are ignored. The user mode matters only for the deposit that offers a demo or real
 * account.
 */
package com.garmetor.common.feature.finances.routing

import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.feature.finances.ui.root.FinancesResult
import com.garmetor.common.feature.finances.ui.wallets.details.WalletDetailsResult
import ru.evlarex.mvi.ScreenResult

public fun FinancesFlowState.toScreenFlowState(userMode: UserMode): List<ScreenResult> {
    val resultsList = when (this) {
        // Root yields an empty list, so the function returns no results.
        FinancesFlowState.Root -> emptyList()
        FinancesFlowState.History -> listOf(FinancesResult.Transactions)
        FinancesFlowState.InternalTransfer -> listOf(FinancesResult.InternalTransfer)
        FinancesFlowState.AffiliateTransfer -> listOf(FinancesResult.AffiliateTransfer)
        is FinancesFlowState.DemoTopUp -> listOf(FinancesResult.Deposit.DemoAccountReplenishment)
        is FinancesFlowState.TopUp -> listOf(FinancesResult.Deposit.MethodSelection)
        is FinancesFlowState.TopUpDemoOrRealAccount -> {
            // The is-check lets isInRealTradingMode be read through a smart cast, and any other
            // user mode counts as not real trading.
            val isRealTrading = userMode is UserMode.Registered && userMode.isInRealTradingMode
            if (isRealTrading) {
                // Registered user in real trading mode can see methods to deposit
                listOf(FinancesResult.Deposit.MethodSelection)
            } else {
                // Otherwise only the demo account can be topped up
                listOf(FinancesResult.Deposit.DemoAccountReplenishment)
            }
        }
        is FinancesFlowState.RepeatTopUp -> listOf(FinancesResult.Deposit.AccountReplenishment)
        FinancesFlowState.Wallets -> listOf(FinancesResult.Wallets)
        FinancesFlowState.Withdrawal -> listOf(FinancesResult.Withdrawal.MethodSelection)
        is FinancesFlowState.VerifyWallet -> listOf(
            FinancesResult.Wallets,
            this.wallet,
            WalletDetailsResult.Verify(this.wallet.id)
        )
    }

    // Order is kept: VerifyWallet gives three entries, the Wallets result, the wallet itself, then
    // Verify with that wallet's id.
    return resultsList.map { ScreenResult(it) }
}
