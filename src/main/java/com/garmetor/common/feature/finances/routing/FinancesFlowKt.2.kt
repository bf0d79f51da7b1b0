package com.garmetor.common.feature.finances.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.common.feature.finances.ui.wallets.details.WalletDetailsResult
import com.garmetor.common.feature.finances.ui.wallets.verification.WalletVerificationScreen
import com.garmetor.common.feature.finances.ui.withdrawal.AccountWithdrawalResult
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.push
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.core.ui.flow.pop

// Screen content pushed by the wallets flow when a wallet has to be verified.
@Composable
private fun WalletVerificationContent(result: WalletDetailsResult) {
    WalletVerificationScreen((result as WalletDetailsResult.Verify).id)
}

/**
 * Each AccountWithdrawalResult picks one branch. Profile and VerifyProfile end the whole finances
 * flow with a result, TopUp carries on with replenishment in this same flow, and the others push a
 * further screen.
 */
private suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.withdrawalOperation() {
    // push suspends until the withdrawal screen returns its result.
    when (val accountWithdrawalResult = push<AccountWithdrawalResult>(content = { AccountWithdrawalContent() },
            animation = NodeAnimation.Horizontal)) {
        is AccountWithdrawalResult.AddWallet ->
            push<Unit>(content = { AddWalletContent(accountWithdrawalResult) },
                    animation = NodeAnimation.Horizontal)

        is AccountWithdrawalResult.Profile -> finish(FinancesFlowResult.ProfileRequested)

        is AccountWithdrawalResult.TopUp ->
            accountReplenishment()

        is AccountWithdrawalResult.VerifyProfile -> finish(FinancesFlowResult.VerifyProfileRequested)

        is AccountWithdrawalResult.VerifyCard ->
            push<Unit>(content = { VerifyCardContent(accountWithdrawalResult) }, animation = NodeAnimation.Horizontal)

        is AccountWithdrawalResult.SelectDestination -> {
            // The selected withdrawal is only awaited; the flow then steps back.
            push<Withdrawal>(content = { SelectWithdrawalCardContent() }, animation = NodeAnimation.Horizontal)

            pop()
        }

        is AccountWithdrawalResult.NeedOtp -> {
            // The OTP step receives the method, transfer data and OTP type exactly as the
            // withdrawal screen reported them.
            withdrawalOtp(
                method = accountWithdrawalResult.method,
                transferResultData = accountWithdrawalResult.transferResultData,
                otpType = accountWithdrawalResult.otpType,
            )
        }

        is AccountWithdrawalResult.Success -> {
            // This runs before navigateToRoot, so the model handles the success while this flow is
            // still active.
            component.withdrawalModel().handleSuccessfulWithdrawal()

            // Goes back to the root rather than popping only the withdrawal screen.
            navigateToRoot()
        }
    }
}
