package com.garmetor.common.feature.finances.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.chats.routing.ChatsFlow
import com.garmetor.common.feature.chats.routing.ChatsFlowResult
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.routing.OtpFlow
import com.garmetor.common.feature.otp.routing.OtpFlowResult
import com.garmetor.core.routing.flow.CombinedScreenFlowScope

// Screens shown by withdrawalOtp: the OTP confirmation of a withdrawal and the support chat.
@Composable
private fun CombinedScreenFlowScope.withdrawalOtpOtpFlow(
    identityTemporaryToken: String,
    phone: String?,
    forIncome: Boolean
): OtpFlowResult = OtpFlow(
    otpScheme = OtpScheme.AccountWithdrawalConfirmation.Universal(
        identityTemporaryToken = identityTemporaryToken,
        phone = phone,
        forIncome = forIncome
    ),
    otpComponent = rememberComponent { withdrawalOtpFlowComponent() }
)

/**
 * Builds the same Universal withdrawal confirmation scheme and component factory as
 * withdrawalOtpOtpFlow, so both OTP steps confirm the same way; change the two together to keep
 * them matching.
 */
@Composable
private fun CombinedScreenFlowScope.secondWithdrawalOtpOtpFlow(
    identityTemporaryToken: String,
    phone: String?,
    forIncome: Boolean
): OtpFlowResult = OtpFlow(
    otpScheme = OtpScheme.AccountWithdrawalConfirmation.Universal(
        identityTemporaryToken = identityTemporaryToken,
        phone = phone,
        forIncome = forIncome
    ),
    otpComponent = rememberComponent { withdrawalOtpFlowComponent() }
)

/**
 * Opens the chats flow directly in the Support state, so the user lands in the support chat during
 * withdrawal confirmation.
 */
@Composable
private fun CombinedScreenFlowScope.withdrawalOtpChatsFlow(): ChatsFlowResult {
    return ChatsFlow(
        chatsFlowComponent = rememberComponent { chatsFlowComponent() },
        state = ChatsFlowState.Support
    )
}
