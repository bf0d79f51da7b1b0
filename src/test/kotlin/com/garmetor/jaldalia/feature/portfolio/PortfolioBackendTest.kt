package com.garmetor.jaldalia.feature.portfolio

import backend.AccountsStore
import backend.StandInBackend
import com.garmetor.core.data.network.entity.ErrorResponse
import com.garmetor.core.data.network.interceptor.AccessDeniedErrorHandler
import com.garmetor.core.data.network.interceptor.ApiErrorsInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.jaldalia.feature.portfolio.data.PortfolioApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The trade-history filter calls of the app's Retrofit interface, answered by the stand-in backend. */
class PortfolioBackendTest {
    private val user = StandInBackend.store.addUser("hist", "hist@example.com", "Pass12345")
    private val token = StandInBackend.store.newToken(user)
    private val api = Retrofit.Builder()
        .baseUrl(StandInBackend.start())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(request.newBuilder().header("token", token).build())
        }.addInterceptor(ApiErrorsInterceptor(Json { ignoreUnknownKeys = true }, BlockingErrorSink(), object : AccessDeniedErrorHandler {
            override fun handle(response: ErrorResponse): ApiError? = null
        })).build())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(PortfolioApi::class.java)

    @Test
    fun the_filter_form_of_an_account_is_read_and_a_period_that_ends_before_it_starts_is_refused() = runBlocking {
        val account = AccountsStore.of(user.id).first()
        val login = account.login.toString()
        val server = account.server.toString()
        val form = api.getUserHistoryFiltersForm(login, server)
        assertEquals(listOf("date_from", "date_to", "symbol"), form.form?.map { it.attribute })
        assertEquals(0, api.getUserHistoryCount(login, server, mapOf("date_from" to "01.01.2026")).count)

        val refused = assertThrows(ApiError.Generic::class.java) {
            runBlocking { api.getUserHistoryCount(login, server, mapOf("date_from" to "01.02.2026", "date_to" to "01.01.2026")) }
        }
        assertEquals("BAD_PERIOD", refused.code)
        assertEquals("ACCOUNT_NOT_FOUND", assertThrows(ApiError.Generic::class.java) { runBlocking { api.getUserHistoryFiltersForm("1", server) } }.code)
    }
}
