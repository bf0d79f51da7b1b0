package com.garmetor.common.app.data.di

import com.garmetor.common.websocket.data.retrofit.buildRequestWithBaseUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

private const val BASE_URL_HEADER: String = "Base-Url"

/**
 * Retrofit fixes one base URL per client; a request that names another one in the Base-Url
 * header is sent there instead (scheme, host and port), and the header itself never leaves the
 * app. Requests without it go where Retrofit put them.
 */
class BaseUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val baseUrl = request.header(BASE_URL_HEADER)?.toHttpUrlOrNull()
            ?: return chain.proceed(request.newBuilder().removeHeader(BASE_URL_HEADER).build())
        return chain.proceed(
            request.newBuilder().removeHeader(BASE_URL_HEADER).build().buildRequestWithBaseUrl(baseUrl)
        )
    }
}
