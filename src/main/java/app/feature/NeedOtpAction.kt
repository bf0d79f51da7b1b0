/*
 * Cache entry asking for an OTP step, holding the method, an optional OTP type and the withdrawal
 * result.
 */
package app.feature

import app.finance.SuccessWithdrawal

data class NeedOtpAction(
    val method: String,
    val otpType: String?,
    val transferResultData: SuccessWithdrawal,
) : CacheEntry {
    override fun toString(): String =
        "NeedOtp(method=$method, otpType=$otpType, transferResultData=$transferResultData)"
}
