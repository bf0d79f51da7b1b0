/*
 * Lists the outcomes a withdrawal screen can report to its flow: choosing a destination, verifying
 * the profile or a card, adding a wallet, topping up, entering an OTP, success, or opening the
 * profile.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet

sealed interface AccountWithdrawalResult {
    @Immutable
    data object SelectDestination : AccountWithdrawalResult

    @Immutable
    data object VerifyProfile : AccountWithdrawalResult

    @Immutable
    data class VerifyCard(
        val walletId: Wallet.Id,
    ) : AccountWithdrawalResult

    @Immutable
    data class AddWallet(
        val method: String,
    ) : AccountWithdrawalResult

    @Immutable
    data class TopUp(
        val method: Deposit
    ) : AccountWithdrawalResult

    /**
     * otpType is nullable, while the method and the transfer result data are always present.
     */
    @Immutable
    data class NeedOtp(
        val method: String,
        val otpType: String?,
        val transferResultData: TransferResultData
    ) : AccountWithdrawalResult

    @Immutable
    data object Success : AccountWithdrawalResult

    @Immutable
    data object Profile : AccountWithdrawalResult
}
