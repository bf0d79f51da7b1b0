package com.garmetor.common.debug.di

/**
 * Initializes component of type [com.garmetor.common.debug.di.DebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent]
 *
 */
public fun kotlin.reflect.KClass<com.garmetor.common.debug.di.DebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent>.create(parentComponent: com.garmetor.common.debug.di.DebugComponentFinalKotlinInjectCabinetAppComponent): com.garmetor.common.debug.di.DebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent = com.garmetor.common.debug.di.InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent(parentComponent)
