/*
 * Receives each OTP outcome from the model before it returns.
 */
package com.garmetor.common.feature.otp.domain

import com.garmetor.common.feature.otp.domain.entity.OtpResult

interface OtpResultHandler {
   suspend fun handle(result: OtpResult)
}
