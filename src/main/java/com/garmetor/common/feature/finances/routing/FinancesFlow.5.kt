package com.garmetor.common.feature.finances.routing

import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.common.feature.finances.ui.wallets.WalletsResult
import com.garmetor.common.feature.finances.ui.wallets.WalletsScreen
import com.garmetor.common.feature.finances.ui.wallets.details.WalletDetailsResult
import com.garmetor.common.feature.finances.ui.wallets.details.WalletDetailsScreen
import com.garmetor.common.feature.finances.ui.wallets.method.AddWalletMethodSelectionScreen
import com.garmetor.common.feature.finances.ui.wallets.verification.WalletVerificationScreen
import com.garmetor.common.feature.finances.ui.withdrawal.wallet.add.AddWalletScreen
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.push

// Opens the wallets screen, then routes its result to the add-wallet, wallet details,
// verification, deposit or withdrawal steps.
private suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.wallets(): Unit =
    when (val result = push { WalletsScreen() }) {
        is WalletsResult.Add -> {
            // The chosen method becomes the wallet type for the next screen, and only the methods
            // carried by the wallets result can be picked here.
            val method = push { AddWalletMethodSelectionScreen(availableMethods = result.methods) }

            // This screen yields Unit, so the flow ends once adding finishes and nothing is routed
            // back.
            push<Unit> { AddWalletScreen(type = method) }
        }

        is WalletsResult.Wallet -> when (val innerResult = push { WalletDetailsScreen(wallet = result.wallet) }) {
            is WalletDetailsResult.Verify -> push<Unit> {
                // Verification offers only the methods carried by the details result, not those
                // from the wallets list.
                WalletVerificationScreen(availableMethods = innerResult.methods)
            }
            is WalletDetailsResult.Deposit -> accountReplenishment()
            is WalletDetailsResult.Withdrawal -> withdrawalOperation()
        }
    }
