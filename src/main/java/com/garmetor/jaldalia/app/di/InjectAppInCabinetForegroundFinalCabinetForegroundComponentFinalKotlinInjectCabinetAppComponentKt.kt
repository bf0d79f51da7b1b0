/*
 * Adds create(parentComponent) to the app-flow component's class token, and each call returns a
 * new implementation with its own empty cache.
 */
package com.garmetor.jaldalia.app.di

import kotlin.reflect.KClass

fun KClass<AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(parentComponent: CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent =
InjectAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent)
