package com.garmetor.lib.annotation

import kotlin.reflect.KClass

/**
 * Marks a flow component into which the bindings contributed to [scope] are merged.
 */
@Target(AnnotationTarget.CLASS)
annotation class MergeSubcomponent(val scope: KClass<*>)
