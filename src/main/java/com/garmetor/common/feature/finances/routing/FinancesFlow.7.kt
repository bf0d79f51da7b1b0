package com.garmetor.common.feature.finances.routing

import androidx.compose.runtime.movableContentOf
import com.garmetor.common.feature.auth.routing.AuthScreenContent
import com.garmetor.common.feature.chats.routing.ChatsFlowResult
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.otp.routing.OtpFlowResult
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.ui.flow.NodeAnimation

// Shows the withdrawal OTP screen, handles its result and routes the user onward.
// When isPushed is true the OTP screen replaces the current top screen.
private suspend fun CombinedScreenFlowScope<FinancesFlowState, FinancesFlowResult, FinancesFlowComponent>.withdrawalOtp(
    method: String,
    data: TransferResultData,
    otpType: String,
    isPushed: Boolean,
) {
    // Only SuccessWithdrawal data can mark a crypto withdrawal; other subtypes or a missing method
    // give false.
    val isCryptoWithdrawal =
        (data as? TransferResultData.SuccessWithdrawal)?.destinationMethod?.methodType ==
                Withdrawal.Type.Crypto

    val screenResult = when {
        isPushed -> pushAndAwait(
            movableContentOf { WithdrawalOtpContent(method, otpType, isCryptoWithdrawal, this) },
            NodeAnimation.Horizontal,
            1,
        )
        else -> pushAndAwait(
            movableContentOf { WithdrawalOtpContent(method, otpType, isCryptoWithdrawal, this) },
            NodeAnimation.Horizontal,
        )
    }
    val otpResult = screenResult.result as? OtpFlowResult
        ?: throw IllegalStateException("expected OtpFlowResult screen result but was ${screenResult.result}")

    // A NextStep result calls this function again with isPushed true, so each further OTP step
    // replaces the previous OTP screen instead of stacking on it.
    when (otpResult) {
        is OtpFlowResult.OtpInputSuccess -> when (val result = otpResult.result) {
            is OtpResult.AccountWithdrawal.Success -> {
                // The result sheet is shown before the model update and the jump to root, so the
                // sheet is already up when the flow stack unwinds.
                component.bottomSheetMediator().showTransferResult(data)
                component.withdrawalModel().handleSuccessfulWithdrawal()
                navigateToRoot()
            }

            is OtpResult.AccountWithdrawal.NextStep -> withdrawalOtp(
                method,
                data,
                result.next,
                true,
            )

            else -> {
                // Other withdrawal results return to root without the success sheet.
                navigateToRoot()
            }
        }

        is OtpFlowResult.SupportRequested -> {
            val chatsResult = pushAndAwait(
                movableContentOf { AuthScreenContent(this) },
                NodeAnimation.Horizontal,
                1,
            )
            // Only the type is checked; any ChatsFlowResult ends at root.
            chatsResult.result as? ChatsFlowResult
                ?: throw IllegalStateException("expected ChatsFlowResult screen result but was ${chatsResult.result}")
            navigateToRoot()
        }

        is OtpFlowResult.OtpDismissedFromWithdrawalError -> {
            navigateToRoot()
        }

        else -> {
            // Any other OTP outcome pops just this screen.
            pop()
        }
    }
}
