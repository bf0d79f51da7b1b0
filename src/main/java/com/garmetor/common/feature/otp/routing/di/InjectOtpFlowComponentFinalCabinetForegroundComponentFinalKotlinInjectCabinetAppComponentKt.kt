/*
 * Adds a create extension on the flow component's KClass, so callers obtain the concrete
 * implementation from the abstract type's class reference without naming it.
 */
@file:JvmName("InjectOtpFlowComponentFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentKt")

package com.garmetor.common.feature.otp.routing.di

import com.garmetor.common.feature.otp.domain.OtpResultHandler
import com.garmetor.jaldalia.app.di.CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent

import kotlin.reflect.KClass

/**
 * Each call returns a new component with an empty flow cache, so flow-scoped objects are never
 * shared between calls.
 */
fun KClass<OtpFlowComponentFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(
    parentComponent: CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
    otpResultHandler: OtpResultHandler,
): OtpFlowComponentFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent =
    InjectOtpFlowComponentFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
        parentComponent,
        otpResultHandler,
    )
