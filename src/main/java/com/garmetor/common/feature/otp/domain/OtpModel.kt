package com.garmetor.common.feature.otp.domain

/**
 * Number of digits in a full one-time code.
 */
const val OTP_DIGITS: Int = 6
