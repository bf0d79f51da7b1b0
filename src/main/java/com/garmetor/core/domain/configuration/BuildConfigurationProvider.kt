/*
 * Single-method interface that supplies the current BuildConfiguration, so a lambda can implement
 * it.
 */
package com.garmetor.core.domain.configuration

fun interface BuildConfigurationProvider {
    fun getConfiguration(): BuildConfiguration
}
