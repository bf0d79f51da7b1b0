package com.garmetor.lib.annotation

import me.tatarka.inject.annotations.Qualifier
import kotlin.reflect.KClass

/**
 * Qualifies the set of view model providers of [scope] merged with those its parent hands on.
 */
@Qualifier
@Target(
    AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
)
annotation class MergedViewModels(val scope: KClass<*>)
