package com.garmetor.lib.annotation

import kotlin.reflect.KClass

/**
 * Marks a view model whose provider is contributed to the view model set of [scope].
 */
@Target(AnnotationTarget.CLASS)
annotation class ViewModel(val scope: KClass<*>)
