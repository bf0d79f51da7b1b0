/*
 * Builds one app-scoped Retrofit instance for the socket REST calls, decoding JSON with kotlinx
 * serialization and routing failures through the non-API error adapter. Its base URL is fixed, but
 * the added interceptor can replace it per request.
 */
package com.garmetor.common.websocket.data.retrofit

import com.garmetor.core.data.network.NonApiErrorConverter
import com.garmetor.core.data.network.adapter.NonApiErrorCallAdapterFactory
import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.data.network.serialization.jsonMediaType
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.serialization.json.Json
import me.tatarka.inject.annotations.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

private const val DEFAULT_BASE_URL = "https://node-app.trading.example:44380"

@SingleIn(AppScope::class)
@Inject
class WebSocketRetrofit(
    @Authorized private val httpClient: OkHttpClient,
    json: Json,
    errorConverter: NonApiErrorConverter,
    baseUrlInterceptor: WebSocketBaseUrlInterceptor,
) {
    val instance = Retrofit.Builder()
        .addConverterFactory(json.asConverterFactory(jsonMediaType))
        .addCallAdapterFactory(NonApiErrorCallAdapterFactory(errorConverter))
        .client(httpClient.newBuilder().addInterceptor(baseUrlInterceptor).build())
        .baseUrl(DEFAULT_BASE_URL)
        .build()
}
