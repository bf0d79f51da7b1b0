/*
 * Ways the OTP flow can end, each carrying the scheme it ran under. Only a successful input or a
 * skip carries an OTP result. The other cases report dismissal, a request to change credentials,
 * dismissal after a withdrawal error, or a support request.
 */
package com.garmetor.common.feature.otp.routing

import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme

sealed interface OtpFlowResult {

    val scheme: OtpScheme

    data class OtpInputSuccess(
        override val scheme: OtpScheme,
        val result: OtpResult,
    ) : OtpFlowResult

    data class OtpInputSkip(override val scheme: OtpScheme, val result: OtpResult) : OtpFlowResult

    data class OtpInputDismissed(override val scheme: OtpScheme) : OtpFlowResult

    data class ChangeCredentials(override val scheme: OtpScheme) : OtpFlowResult

    data class OtpDismissedFromWithdrawalError(override val scheme: OtpScheme) : OtpFlowResult

    data class SupportRequested(override val scheme: OtpScheme) : OtpFlowResult
}
