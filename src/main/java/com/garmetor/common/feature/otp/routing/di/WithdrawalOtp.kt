/*
 * Qualifier that tells a withdrawal OTP binding apart from others of the same type.
 */
package com.garmetor.common.feature.otp.routing.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import me.tatarka.inject.annotations.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class WithdrawalOtp
