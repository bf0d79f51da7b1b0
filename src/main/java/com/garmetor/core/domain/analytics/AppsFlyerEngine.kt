/*
 * Runtime-retained qualifier annotation that tells the kotlin-inject graph which of several
 * same-typed bindings to use.
 */
package com.garmetor.core.domain.analytics

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import me.tatarka.inject.annotations.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class AppsFlyerEngine
