/*
 * Declares a single suspending read of the OTP scheme.
 */
package com.garmetor.common.feature.auth.domain

import com.garmetor.common.feature.otp.domain.entity.OtpScheme

interface LoginRepository {

    suspend fun readOtpScheme(): OtpScheme
}
