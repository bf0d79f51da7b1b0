/*
 * Sends each outgoing OkHttp request to the current node URL. It takes the first value of the
 * helper's nodeUrl flow and, when that value is non-null, rebuilds the request around it.
 * Otherwise the request goes out unchanged.
 */
package com.garmetor.common.websocket.data.retrofit

import com.garmetor.common.websocket.domain.WebSocketConnectionHelper
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import me.tatarka.inject.annotations.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

@SingleIn(AppScope::class)
@Inject
class WebSocketBaseUrlInterceptor(
    private val webSocketConnectionHelper: WebSocketConnectionHelper,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the OkHttp calling thread until the flow yields a value or completes
        // empty.
        val baseUrl = runBlocking {
            webSocketConnectionHelper.nodeUrl.firstOrNull()
        }

        val request =
            if (baseUrl != null) {
                chain.request().buildRequestWithBaseUrl(baseUrl.toHttpUrl())
            } else {
                chain.request()
            }

        return chain.proceed(request)
    }
}
