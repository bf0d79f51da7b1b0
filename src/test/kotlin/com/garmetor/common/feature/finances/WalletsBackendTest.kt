package com.garmetor.common.feature.finances

import backend.StandInBackend
import com.garmetor.common.feature.finances.data.WalletsApi
import com.garmetor.common.feature.finances.data.mappers.toDomainModel
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.core.data.network.entity.ErrorResponse
import com.garmetor.core.data.network.interceptor.AccessDeniedErrorHandler
import com.garmetor.core.data.network.interceptor.ApiErrorsInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.domain.entity.ApiError
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletsBackendTest {
    private val store = StandInBackend.store
    private val user = store.addUser("wallets${System.nanoTime()}", "w${System.nanoTime()}@example.com", "Secret123")

    private fun api(): WalletsApi = api(WalletsApi::class.java)

    private fun <T> api(type: Class<T>): T {
        val token = store.newToken(user)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(request.newBuilder().header("token", token).build())
        }.addInterceptor(ApiErrorsInterceptor(Json { ignoreUnknownKeys = true }, BlockingErrorSink(), object : AccessDeniedErrorHandler {
            override fun handle(response: ErrorResponse): ApiError? = null
        })).build()
        return Retrofit.Builder()
            .baseUrl(StandInBackend.start())
            .client(client)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(type)
    }

    @Test
    fun `an added card is listed unverified until removed`() = runBlocking {
        val api = api()
        api.postAddWallet("card", mapOf("number" to "4111 1111 1111 1234"))
        api.postAddWallet("usdt", mapOf("number" to "TGdiC5XPzB"))

        val wallets = api.getWallets().toDomainModel()
        assertEquals(listOf("Bank card 1234", "Tether USDT XPzB"), wallets.map { it.name })
        val card = wallets.first().method as Wallet.Method.Card
        assertEquals(Wallet.Method.Card.Status.NotVerified, card.status)
        assertEquals(setOf(Wallet.Action.Deposit), wallets.first().actions)

        api.removeWallet(wallets.first().id.value)
        assertEquals(listOf("crypto"), api.getWallets().toDomainModel().map { it.method.type })
    }
}
