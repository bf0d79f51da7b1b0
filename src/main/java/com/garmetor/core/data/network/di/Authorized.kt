/*
 * Qualifier annotation that tells apart injected bindings marked as authorized.
 */
package com.garmetor.core.data.network.di

import me.tatarka.inject.annotations.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Authorized
