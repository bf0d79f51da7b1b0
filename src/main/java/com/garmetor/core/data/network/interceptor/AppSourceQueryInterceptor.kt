package com.garmetor.core.data.network.interceptor

import me.tatarka.inject.annotations.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * App source identifier for Android, private to this file.
 */
private const val APP_SOURCE_ANDROID = "app_android"

private const val APP_SOURCE_KEY = "source"

/**
 * Tells the server which app a request comes from: adds source=app_android to every URL.
 */
class AppSourceQueryInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val httpUrl = chain.request().url.newBuilder()
            .addQueryParameter(APP_SOURCE_KEY, APP_SOURCE_ANDROID)
            .build()
        return chain.proceed(chain.request().newBuilder().url(httpUrl).build())
    }
}
