package com.garmetor.common.app.data.locale

import backend.LocaleStore
import backend.StandInBackend
import com.garmetor.common.app.data.locale.network.LocaleApi
import com.garmetor.common.app.data.locale.network.LocaleApiProviderImpl
import com.garmetor.core.data.network.entity.ErrorResponse
import com.garmetor.core.data.network.interceptor.AccessDeniedErrorHandler
import com.garmetor.core.data.network.interceptor.ApiErrorsInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.lib.multilanguage.entity.AppLocale
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The app languages through the stand-in backend: the offered list is read, a choice is sent. */
@RunWith(RobolectricTestRunner::class)
class LocaleApiBackendTest {
    private val store = StandInBackend.store
    private val user = store.addUser("loc${System.nanoTime()}", "l${System.nanoTime()}@example.com", "Secret123")

    private val provider = LocaleApiProviderImpl(
        Retrofit.Builder().baseUrl(StandInBackend.start())
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(request.newBuilder().header("token", store.newToken(user)).build())
            }.addInterceptor(ApiErrorsInterceptor(Json { ignoreUnknownKeys = true }, BlockingErrorSink(), object : AccessDeniedErrorHandler {
                override fun handle(response: ErrorResponse): ApiError? = null
            })).build())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(LocaleApi::class.java),
    )

    @Test
    fun `the offered languages are read and the chosen one is sent`() = runBlocking {
        assertEquals(listOf(AppLocale.English, AppLocale.Indonesian), provider.getAvailableLocales("en"))

        provider.setLocale("en", "in")
        assertEquals("in", LocaleStore.chosen[user.id])
    }

    @Test
    fun `a language the server does not offer is refused with the server's message`() = runBlocking {
        val error = runCatching { provider.setLocale("en", "xx") }.exceptionOrNull()
        assertEquals("No such language", (error as ApiError.Generic).title)
    }
}
