package com.garmetor.common.feature.finances.domain.withdrawal

import com.garmetor.common.feature.otp.domain.OtpResultHandler
import com.garmetor.common.feature.otp.domain.entity.OtpResult

/**
 * Meets the OtpResultHandler contract; handle returns at once with no side effects.
 */
class WithdrawalOtpHandler : OtpResultHandler {
    override suspend fun handle(result: OtpResult) {
        // OTP results are ignored in the withdrawal flow.
    }
}
