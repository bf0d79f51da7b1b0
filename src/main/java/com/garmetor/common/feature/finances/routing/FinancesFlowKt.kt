/*
 * Defines two suspending navigation subflows of the finances flow, one for deposits and one for
 * withdrawals, plus a composable wrapper for wallet verification. Each flow pushes a screen,
 * suspends until that screen returns a sealed result, then branches on it. A branch can push a
 * follow-up screen, step back with navigateUp, clear to the root with navigateToRoot, or end the
 * whole flow with finish and a FinancesFlowResult. The withdrawal flow's TopUp branch runs the
 * deposit flow inline. Analytics and the withdrawal model both come from the shared component.
 */
package com.garmetor.common.feature.finances.routing

import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.common.feature.finances.ui.cardscanner.CardScanScreen
import com.garmetor.common.feature.finances.ui.deposit.AccountReplenishmentScreen
import com.garmetor.common.feature.finances.ui.deposit.method.DepositMethodSelectionScreen
import com.garmetor.common.feature.finances.ui.deposit.result.crypto.CryptoDepositScreen
import com.garmetor.common.feature.finances.ui.deposit.result.webview.DepositWebViewResultScreen
import com.garmetor.common.feature.finances.ui.deposit.ReplenishmentResult
import com.garmetor.common.feature.finances.ui.deposit.result.webview.DepositWebViewResult
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.push
import com.garmetor.core.ui.flow.NodeAnimation
import ru.evlarex.analytics.entity.AnalyticsEvent
import androidx.compose.runtime.Composable
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.ui.wallets.details.WalletDetailsResult
import com.garmetor.common.feature.finances.ui.wallets.verification.WalletVerificationScreen
import com.garmetor.common.feature.finances.ui.withdrawal.AccountWithdrawalResult

// Runs the deposit screens and handles each ReplenishmentResult in turn.
internal suspend fun CombinedScreenFlowScope<
    FinancesFlowState,
    FinancesFlowResult,
    FinancesFlowComponent,
    >.accountReplenishment() {

    // Suspends until AccountReplenishmentScreen emits a ReplenishmentResult, so the when below
    // runs once per pass through this flow.
    val result = push(animation = NodeAnimation.Horizontal) {
        AccountReplenishmentScreen()
    }

    when (result) {
        is ReplenishmentResult.Finish -> {
            // The success event is sent before navigateToRoot, so it fires even though the screens
            // are then cleared; the WebView Finished branch repeats this pair.
            component.appsFlyerEngine()
                .sendEvent(AnalyticsEvent(name = "af_deposit_success"))
            navigateToRoot()
        }

        is ReplenishmentResult.Crypto -> {
            // Only waits for the crypto screen to close; its Unit result is dropped and the
            // function returns without further navigation.
            push<Unit>(animation = NodeAnimation.Horizontal) {
                CryptoDepositScreen()
            }
        }

        is ReplenishmentResult.SelectSource -> {
            push<Unit>(animation = NodeAnimation.Horizontal) {
                DepositMethodSelectionScreen()
            }
            // After the method selection screen closes, steps back one level instead of re-pushing
            // the replenishment screen.
            navigateUp()
        }

        is ReplenishmentResult.WebView -> {

            val webviewResult = push(animation = NodeAnimation.Horizontal) {
                DepositWebViewResultScreen()
            }

            // The web view result decides between a plain step back (Canceled) and a success path
            // matching ReplenishmentResult.Finish.
            when (webviewResult) {
                is DepositWebViewResult.Canceled -> {
                    navigateUp()
                }

                is DepositWebViewResult.Finished -> {
                    component.appsFlyerEngine()
                        .sendEvent(AnalyticsEvent(name = "af_deposit_success"))
                    navigateToRoot()
                }
            }
        }

        is ReplenishmentResult.NavigateToCardScan -> {
            push<Unit>(animation = NodeAnimation.Horizontal) {
                CardScanScreen()
            }
        }

        is ReplenishmentResult.VerifyProfile -> {
            // finish ends the whole finances flow and passes profile verification to its caller
            // instead of opening a screen here.
            finish(
                result = FinancesFlowResult.VerifyProfileRequested
            )
        }

        is ReplenishmentResult.OpenProfile -> {
            finish(
                result = FinancesFlowResult.ProfileRequested
            )
        }
    }
}

// Screen content pushed by the wallets flow when a wallet has to be verified.
@Composable
private fun WalletVerificationContent(result: WalletDetailsResult) {
    // Precondition: result must be WalletDetailsResult.Verify; any other subtype makes the cast
    // throw ClassCastException.
    WalletVerificationScreen((result as WalletDetailsResult.Verify).id)
}

/**
 * Withdrawal counterpart of accountReplenishment; each result is handled once and the function
 * then returns.
 */
internal suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.withdrawalOperation() {
    // accountWithdrawalResult is captured in the when subject so branches can pass the smart-cast
    // result on to their content builders.
    when (val accountWithdrawalResult = push<AccountWithdrawalResult>(content = { accountWithdrawalContent() },
            animation = NodeAnimation.Horizontal)) {
        is AccountWithdrawalResult.AddWallet ->
            push<Unit>(content = { addWalletContent(accountWithdrawalResult) },
                    animation = NodeAnimation.Horizontal)

        is AccountWithdrawalResult.Profile -> finish(FinancesFlowResult.ProfileRequested)

        is AccountWithdrawalResult.TopUp ->
            accountReplenishment()

        is AccountWithdrawalResult.VerifyProfile -> finish(FinancesFlowResult.VerifyProfileRequested)

        is AccountWithdrawalResult.VerifyCard ->
            push<Unit>(content = { verifyCardContent(accountWithdrawalResult) }, animation = NodeAnimation.Horizontal)

        is AccountWithdrawalResult.SelectDestination -> {
            // The selected withdrawal is only awaited; the flow then steps back.
            push<Withdrawal>(content = { withdrawalMethodContent() }, animation = NodeAnimation.Horizontal)

            navigateUp()
        }

        is AccountWithdrawalResult.NeedOtp -> {
            // Hands the OTP step the method, transfer data and OTP type carried by the NeedOtp
            // result.
            withdrawalOtp(
                method = accountWithdrawalResult.method,
                data = accountWithdrawalResult.transferResultData,
                otpType = accountWithdrawalResult.otpType,
                isPushed = false,
            )
        }

        is AccountWithdrawalResult.Success -> {
            // The model is notified before the stack is cleared, so this call runs while the
            // withdrawal screen is still on the stack.
            component.withdrawalModel().handleSuccessfulWithdrawal()

            navigateToRoot()
        }
    }
}
