package com.garmetor.common.feature.finances.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.ui.wallets.verification.WalletVerificationScreen
import com.garmetor.common.feature.finances.ui.withdrawal.AccountWithdrawalResult
import com.garmetor.common.feature.finances.ui.withdrawal.AccountWithdrawalScreen
import com.garmetor.common.feature.finances.ui.withdrawal.method.WithdrawalMethodSelectionScreen
import com.garmetor.common.feature.finances.ui.withdrawal.wallet.add.AddWalletScreen

// Composable builders that render each screen of the withdrawal operation flow.
@Composable
private fun accountWithdrawalContent(): AccountWithdrawalResult {
    return AccountWithdrawalScreen()
}

@Composable
private fun addWalletContent(result: AccountWithdrawalResult): Unit {
    // The caller must pass an AddWallet result; any other AccountWithdrawalResult subtype makes
    // this cast throw ClassCastException.
    return AddWalletScreen(method = (result as AccountWithdrawalResult.AddWallet).method)
}

@Composable
private fun verifyCardContent(result: AccountWithdrawalResult): Unit {
    // Only valid for a VerifyCard result, whose walletId selects the wallet to verify; any other
    // subtype makes the cast throw.
    return WalletVerificationScreen(walletId = (result as AccountWithdrawalResult.VerifyCard).walletId)
}

@Composable
private fun withdrawalMethodContent(): Withdrawal {
    return WithdrawalMethodSelectionScreen()
}
