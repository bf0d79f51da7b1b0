/*
 * Decodes an account withdrawal OTP reply; timer comes from the required resend_sec key.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OtpAccountWithdrawalResponse(val message: String?, @SerialName("resend_sec") val timer: Int)
