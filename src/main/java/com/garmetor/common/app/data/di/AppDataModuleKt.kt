/*
 * Sizes OkHttp timeouts per build configuration and builds the body-level logger that the network
 * module adds only in Dev builds.
 */
@file:JvmName("AppDataModuleKt")

package com.garmetor.common.app.data.di

import com.garmetor.core.domain.configuration.BuildConfiguration

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

import timber.log.Timber

fun configureHttpTimeout(
    buildConfiguration: BuildConfiguration
): Duration {
    // Without an else branch this when must cover every BuildConfiguration subtype, so adding a
    // subtype fails to compile here.
    return when (buildConfiguration) {
        is BuildConfiguration.Dev -> 60.seconds
        is BuildConfiguration.Internal -> 60.seconds
        is BuildConfiguration.Production -> 20.seconds
    }
}

fun createLoggingInterceptor(): Interceptor {
    // The BODY level logs headers and full bodies through Timber under the tag "OkHttp" at debug
    // priority.
    return HttpLoggingInterceptor(
        logger = { message ->
            Timber.tag("OkHttp").d(message)
        }
    )
        .also { it.level = HttpLoggingInterceptor.Level.BODY }
}

/**
 * Debug builds are the Dev configuration (build type "debug"); only they log request bodies.
 */
val BuildConfiguration.isDebug: Boolean
    get() = this is BuildConfiguration.Dev
