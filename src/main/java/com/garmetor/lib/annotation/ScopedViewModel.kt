package com.garmetor.lib.annotation

import me.tatarka.inject.annotations.Qualifier
import kotlin.reflect.KClass

/**
 * Qualifies the set of view model providers contributed to [scope] alone.
 */
@Qualifier
@Target(
    AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
)
annotation class ScopedViewModel(val scope: KClass<*>)
