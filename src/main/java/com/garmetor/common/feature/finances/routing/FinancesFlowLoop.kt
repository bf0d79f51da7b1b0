/*
 * Drives the finances navigation flow. It pushes the finances result screen, waits for the user's
 * choice, and branches into the matching sub-flow. The transfer screens and the demo replenishment
 * screen are pushed inline and must finish with Unit. Every other choice hands off to a separate
 * flow function.
 */
package com.garmetor.common.feature.finances.routing

import androidx.compose.runtime.movableContentOf
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.common.feature.finances.ui.root.FinancesResult
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.ui.flow.NodeAnimation

internal suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.financesFlowLoop(
    flowComponent: FinancesFlowComponent,
) {
    // Suspends until the finances screen yields a result, and that result's type picks the branch
    // below.
    val screenResult = pushAndAwait(movableContentOf { FinancesResultRoute() }, NodeAnimation.Horizontal)
    // A result of any other type fails the flow with an IllegalStateException instead of picking a
    // route.
    val financesResult = screenResult.result as? FinancesResult
        ?: error("expected FinancesResult screen result but was ${screenResult.result}")
    when (financesResult) {
        is FinancesResult.AffiliateTransfer -> {
            val transferResult = pushAndAwait(movableContentOf { AffiliateTransferRoute() }, NodeAnimation.Horizontal)
            if (transferResult.result !is Unit) {
                error("expected Unit screen result but was ${transferResult.result}")
            }
            // Both transfer branches end with navigateToRoot. The demo replenishment branch below
            // does not.
            navigateToRoot()
        }

        is FinancesResult.InternalTransfer -> {
            val transferResult = pushAndAwait(movableContentOf { InternalTransferRoute() }, NodeAnimation.Horizontal)
            if (transferResult.result !is Unit) {
                error("expected Unit screen result but was ${transferResult.result}")
            }
            navigateToRoot()
        }

        is FinancesResult.Transactions -> transactionsHistory()
        is FinancesResult.Wallets -> wallets()
        is FinancesResult.Deposit.MethodSelection -> methodSelectionForAccountReplenishment()
        is FinancesResult.Deposit.AccountReplenishment -> accountReplenishment()
        is FinancesResult.Deposit.DemoAccountReplenishment -> {
            // Unlike the transfers, demo replenishment simply returns once its Unit result
            // arrives.
            val replenishmentResult = pushAndAwait(movableContentOf { DemoAccountReplenishmentRoute() }, NodeAnimation.Horizontal)
            if (replenishmentResult.result !is Unit) {
                error("expected Unit screen result but was ${replenishmentResult.result}")
            }
        }

        is FinancesResult.Withdrawal.MethodSelection -> methodSelectionForWithdrawal()
        is FinancesResult.Withdrawal.AccountWithdrawal -> withdrawalOperation()
        is FinancesResult.Support -> chatsFlow(flowComponent)
    }
}
