/*
 * Models withdrawal submit outcomes as a sealed FormSubmitResult, so a when over it needs only its
 * two cases, each carrying TransferResultData.
 */
package com.garmetor.common.feature.finances.domain.withdrawal.entity

import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult

sealed interface SubmitWithdrawalResult: FormSubmitResult {

    val transferResultData: TransferResultData

    data class SuccessTransfer(
        override val transferResultData: TransferResultData
    ) : SubmitWithdrawalResult

    /**
     * Unlike SuccessTransfer, also carries the method and an otpType that may be null.
     */
    data class NeedOtp(
        val method: String,
        val otpType: String?,
        override val transferResultData: TransferResultData
    ): SubmitWithdrawalResult

}
