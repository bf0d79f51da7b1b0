package com.garmetor.lib.annotation

import kotlin.reflect.KClass

/**
 * Marks a component created as a child of its parent's component for [scope].
 */
@Target(AnnotationTarget.CLASS)
annotation class ChildComponent(val scope: KClass<*>)
