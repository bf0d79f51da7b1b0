/*
 * Carries a method, a SuccessWithdrawal result and a nullable OTP type as an AppScope value.
 */
package app.payment

import app.finance.SuccessWithdrawal

/**
 * When otpType is null, toString prints otpType=null.
 */
data class OtpWithType(
    val method: String,
    val transferResultData: SuccessWithdrawal,
    val otpType: String?
) : AppScope {
    // Printed under the short entry name.
    override fun toString() =
        "Otp(method=$method, transferResultData=$transferResultData, otpType=$otpType)"
}
