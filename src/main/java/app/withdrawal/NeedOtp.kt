/*
 * An option pairing a method and optional OTP type with a successful withdrawal result.
 */
package app.withdrawal

import app.finance.SuccessWithdrawal

data class NeedOtp(val method:String,val otpType:String?, val transferResultData: SuccessWithdrawal) : BaseOption
