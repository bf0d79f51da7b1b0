/*
 * Appends the current app locale to every request as a _lang query parameter, rewriting the code
 * "in" to "id".
 */
package com.garmetor.core.data.network.interceptor

import com.garmetor.lib.multilanguage.AppLocaleRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AppHeaderInterceptor(
    private val appLocaleRepository: AppLocaleRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the OkHttp thread until the locale code has been read.
        val tag = runBlocking { appLocaleRepository.readLocaleCodeOrDefault().mapped }
        val httpUrl = chain.request().url.newBuilder().addQueryParameter("_lang", tag).build()
        return chain.proceed(
            chain.request()
                .newBuilder()
                .url(httpUrl)
                .build()
        )
    }
}

/**
 * Only the exact string "in" is changed, and every other code passes through unchanged.
 */
private val String.mapped: String
    get() = if (this == "in") "id" else this
