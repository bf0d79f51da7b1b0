/*
 * Contract for the network-side OTP operations that the model calls, each suspending until the
 * server responds.
 */
package com.garmetor.common.feature.otp.domain

import com.garmetor.common.feature.otp.domain.entity.OtpCode
import com.garmetor.common.feature.otp.domain.entity.OtpCredentials
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme

interface OtpRepository {
    /**
     * Returns the masked receiver or message, the resend timer and the scheme.
     */
    suspend fun requestOtp(scheme: OtpScheme, isResending: Boolean): OtpCredentials
    suspend fun submitOtp(code: OtpCode, scheme: OtpScheme): OtpResult
    suspend fun skipPhoneRegistrationOtp(): OtpResult.PhoneVerification
}
