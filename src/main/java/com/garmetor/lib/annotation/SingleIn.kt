package com.garmetor.lib.annotation

import me.tatarka.inject.annotations.Scope
import kotlin.reflect.KClass

/**
 * Scope annotation: one instance of the annotated binding per component of [scope].
 */
@Scope
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class SingleIn(val scope: KClass<*>)
