package com.garmetor.lib.annotation

import me.tatarka.inject.annotations.Qualifier
import kotlin.reflect.KClass

/**
 * Qualifies the CoroutineScope that lives as long as the flow component of [scope].
 */
@Qualifier
@Target(
    AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
)
annotation class FlowCoroutineScope(val scope: KClass<*>)
