/*
 * A runtime-retained kotlin-inject qualifier annotation that tells apart two bindings of the same
 * type.
 */
package com.garmetor.common.feature.otp.routing.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

import me.tatarka.inject.annotations.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class AuthOtp
