/*
 * Runtime-retained function annotation carrying one class reference, readable through reflection.
 */
package com.garmetor.core.data.network.di

import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializerKey(val value: KClass<*>)
