package com.garmetor.lib.annotation

import kotlin.reflect.KClass

/**
 * Marks the coordinator that drives the flow of [scope].
 */
@Target(AnnotationTarget.CLASS)
annotation class FlowCoordinator(val scope: KClass<*>)
