package com.garmetor.common.feature.otp.domain.entity

import kotlin.jvm.JvmInline

/**
 * Wraps the entered code text without boxing at runtime.
 */
@JvmInline value class OtpCode(val value: String)
