/*
 * Marker type naming the OTP dependency-injection scope.
 */
package com.garmetor.common.feature.otp.domain.di

internal interface OtpScope
