package com.garmetor.common.feature.finances

import backend.StandInBackend
import com.garmetor.common.feature.finances.data.WalletsApi
import com.garmetor.common.feature.finances.data.mappers.toDomainModel
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit

class WalletsBackendTest {
    private fun api(): WalletsApi {
        val store = StandInBackend.store
        val token = store.newToken(store.addUser("wallets${System.nanoTime()}", "w${System.nanoTime()}@example.com", "Secret123"))
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(request.newBuilder().url(request.url.newBuilder().addQueryParameter("token", token).build()).build())
        }.build()
        return Retrofit.Builder()
            .baseUrl(StandInBackend.start())
            .client(client)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(WalletsApi::class.java)
    }

    @Test
    fun `an added card is listed unverified until removed`() = runBlocking {
        val api = api()
        api.postAddWallet("card", mapOf("number" to "4111 1111 1111 1234"))
        api.postAddWallet("crypto", mapOf("number" to "TGdiC5XPzB"))

        val wallets = api.getWallets().toDomainModel()
        assertEquals(listOf("Card 1234", "Crypto XPzB"), wallets.map { it.name })
        val card = wallets.first().method as Wallet.Method.Card
        assertEquals(Wallet.Method.Card.Status.NotVerified, card.status)
        assertEquals(setOf(Wallet.Action.Deposit), wallets.first().actions)

        api.removeWallet(wallets.first().id.value)
        assertEquals(listOf("crypto"), api.getWallets().toDomainModel().map { it.method.type })
    }

    @Test
    fun `a wallet without a number is refused`() = runBlocking {
        val error = runCatching { api().postAddWallet("card", mapOf("number" to "12")) }.exceptionOrNull()
        assertTrue(error is HttpException && error.code() == 422)
    }
}
